/*
 * Base action for tree operations: the on-methods for top node, child, add, edit, update and
 * delete are public and take an ActionEvent, so BaseAction's event lookup can find them by name.
 * All of them return null here.
 */
package com.valvabex.webframework.struts;

/**
 * 树型结构的Action
 *
 */
public class TreeAction extends BaseAction {
    /**
     * 构造器中执行的必要动作
     */
    protected void init() {
        super.init();

    }

    protected void register() {

    }

    /**
     * Table name for subclasses to override; it is empty by default.
     */
    protected String getTableName() {

        return "";
    }

    public String onTopNode(ActionEvent ae) {

        return null;
    }

    public String onChildNode(ActionEvent ae) {

        return null;
    }

    public String onAddNode(ActionEvent ae) {

        return null;
    }

    public String onEditNode(ActionEvent ae) {

        return null;
    }

    public String onUpdateNode(ActionEvent ae) {

        return null;
    }

    public String onDeleteNode(ActionEvent ae) {

        return null;
    }
}
