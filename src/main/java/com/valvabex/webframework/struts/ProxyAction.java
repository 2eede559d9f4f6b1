/*
 * Action that delegates each request to another Action kept in a map, keyed by the workspace id
 * that execute computes. A miss is checked again under a lock on the map before putAction fills
 * the entry. The chosen action's execute result is returned unchanged.
 */
package com.valvabex.webframework.struts;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action 代理
 *
 */
public final class ProxyAction extends Action {
    /**
     * A plain HashMap: reads also happen outside the lock, while writes happen only inside it.
     */
    private HashMap actions = new HashMap();

    public ProxyAction() {
    }

    /**
     * Returns whatever the map holds for key, which is null when the key has no entry.
     */
    private Action findAction(String key) {
        return (Action) actions.get(key);
    }

    private Action putAction(String key) {
        Action action = null;
        actions.put(key, action);
        return action;
    }

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws Exception {
        String workSpaceId = null;
        Action action = findAction(workSpaceId);
        if (action == null) {
            synchronized (actions) {
                action = findAction(workSpaceId);
                if (action == null) {
                    action = putAction(workSpaceId);
                }
            }
        }
        return action.execute(mapping, form, request, response);
    }
}
