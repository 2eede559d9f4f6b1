/*
 * Supplies the caller's HTTP session, wrapped in a SessionImpl, as a method argument without
 * reading any request parameter, and reports the NULL type code.
 */
package com.valvabex.webframework.core.ajax.cstr;

import com.valvabex.webframework.ajax.Session;
import com.valvabex.webframework.core.ajax.AjaxHttpWrapper;
import com.valvabex.webframework.core.ajax.SessionImpl;
import com.valvabex.webframework.core.ajax.Types;

import javax.servlet.http.HttpSession;

/**
 * Session构造类,取得Http的会话
 */
public class SessionConstructor implements ArgConstructor {

	public Object getArgument(AjaxHttpWrapper request, int index,
			boolean base64Decode) {
		// The servlet getSession() call creates a session when the request has none yet.
		return createSession(request.getRequest().getSession());
	}

	public Session createSession(HttpSession httpSession){
		return new SessionImpl(httpSession);
	}

	public int getType() {
		return Types.NULL;
	}

}
