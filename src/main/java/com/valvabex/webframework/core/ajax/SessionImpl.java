/*
 * Adapts a servlet HttpSession to the framework's Session interface by delegating each call to the
 * wrapped session. Values set here are therefore seen by any other code that reads the same
 * HttpSession.
 */
package com.valvabex.webframework.core.ajax;

import com.valvabex.webframework.ajax.Session;

import java.util.Collections;
import java.util.Iterator;

import javax.servlet.http.HttpSession;

/**
 * 基于HttpSession的Ajax Session实现
 */
public class SessionImpl implements Session {

    private HttpSession session;

    public SessionImpl(HttpSession session) {
        this.session = session;
    }

    public Object getAttribute(String key) {
        return session.getAttribute(key);
    }

    public void setAttribute(String key, Object value) {
        session.setAttribute(key, value);
    }

    public void removeAttribute(String key) {
        session.removeAttribute(key);
    }

    public void clear() {
        // The attribute names are copied into a list before anything is removed, so the loop walks
        // a snapshot rather than the session's live enumeration while it changes.
        for (Iterator iter = Collections.list(session.getAttributeNames()).iterator(); iter.hasNext();) {
            session.removeAttribute((String) iter.next());
        }
    }

    public long getCreationTime() {
        return session.getCreationTime();
    }

    public long getLastAccessedTime() {
        return session.getLastAccessedTime();
    }

    public String getId() {
        return session.getId();
    }

    /**
     * The servlet API gives this value in seconds, and a negative value means the session never
     * times out.
     */
    public int getMaxInactiveInterval() {
        return session.getMaxInactiveInterval();
    }

    public void setMaxInactiveInterval(int interval) {
        session.setMaxInactiveInterval(interval);
    }
}
