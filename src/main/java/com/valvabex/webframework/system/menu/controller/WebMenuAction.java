/*
 * Serves the children of one menu node to the browser as a JavaScript array of TreeNode
 * constructor calls. onView finds the menu application by the form's menu name in the MenuContext
 * held in the servlet context. It asks that application's data manager for the children of the
 * form's id and renders each child through MenuRenderHelper. Without an application or children
 * the response body is empty.
 */
package com.valvabex.webframework.system.menu.controller;

import com.valvabex.webframework.core.menu.MenuApplication;
import com.valvabex.webframework.core.menu.MenuContext;
import com.valvabex.webframework.core.menu.render.MenuRenderHelper;
import com.valvabex.webframework.struts.ActionEvent;
import com.valvabex.webframework.struts.BaseAction;
import com.valvabex.webframework.system.menu.view.WebMenuForm;
import com.valvabex.webframework.ui.menu.MenuComponent;

import java.util.List;

public class WebMenuAction extends BaseAction {
    @Override
    protected boolean validateLogon() {
        return false;
    }
    /**
     * Returns null when no MenuContext is stored in the servlet context under this key, so onView
     * then writes an empty body.
     */
    private MenuApplication findMenuApplication(WebMenuForm form){
        MenuContext context = (MenuContext)servlet.getServletContext().getAttribute("com.valvabex.webframework.menu.Context");
        if(context!= null){
            return context.findMenuApplication(form.getMenu());
        }
        return null;
    }
    public String onView(ActionEvent e) throws Exception {
        WebMenuForm form = (WebMenuForm)e.getForm();
        StringBuffer buffer = new StringBuffer();
        MenuApplication app = findMenuApplication(form);
        if(app != null){
            List childs = app.getDataManager().findChild(form.getId());
            if(childs != null && !childs.isEmpty()){
                // length is the index of the last child. The loop renders every other child
                // followed by a comma and the last one is added without it, so three children give
                // "[new TreeNode(a),new TreeNode(b),new TreeNode(c)]".
                int length = childs.size() - 1;
                buffer.append("[");
                for (int i = 0; i < length; i++) {
                    renderItem(buffer,childs,i);
                    buffer.append(",");
                }
                renderItem(buffer,childs,length);
                buffer.append("]");
            }
        }
        // The charset follows the request's encoding, and no-cache stops the browser reusing an
        // older child list.
        e.getResponse().setContentType("text/javascript; charset="+e.getRequest().getCharacterEncoding());
        e.getResponse().addHeader("Cache-Control", "no-cache");
        e.getResponse().getWriter().print(buffer.toString());
        return null;
    }
    private void renderItem(StringBuffer buffer,List childs,int index){
        MenuComponent component = (MenuComponent)childs.get(index);
        buffer.append("new TreeNode(");
        MenuRenderHelper.renderNode(buffer,component);
        buffer.append(")");
    }
}
