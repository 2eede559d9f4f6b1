package com.valvabex.webframework.struts;

import java.util.ArrayList;
import java.util.List;

/**
 * Action版本信息
 *
 */
public abstract class ActionVersion {
    /**
     * Initialised at its declaration, which runs before the constructor body, so the list already
     * exists when regAuthor is called.
     */
    private List authors = new ArrayList();

    /**
     * regAuthor runs before the field initialisers of the subclass, so any subclass field it reads
     * still holds its default value.
     */
    public ActionVersion() {
        // 在构造函数中调用可能会有问题
        regAuthor(authors);
    }

    /**
     * 所属方案
     *
     * @return
     */
    public abstract String scheme();

    /**
     * 所属工程
     *
     * @return
     */
    public abstract String project();

    /**
     * 版权信息
     *
     * @return
     */
    public abstract String copyright();

    /**
     * 版本号
     *
     * @return
     */
    public abstract String version();

    /**
     * 许可信息
     *
     * @return
     */
    public abstract String licence();

    /**
     * 开发团队
     *
     * @return
     */
    public abstract String team();

    /**
     * 所属企业
     *
     * @return
     */
    public abstract String company();

    /**
     * 简要描述
     *
     * @return
     */
    public abstract String description();

    /**
     * 注册参与开发的人员信息
     *
     * @param userList
     */
    public abstract void regAuthor(List userList);

    /**
     * Returns the live list, not a copy, so changes made by callers show through.
     */
    public final List authors() {
        return authors;
    }

    /**
     * 参与开发人员
     *
     * @param petName
     * @param realName
     */
    public final void author(String petName,
                             String realName, String description) {
        // Author is an inner class, so each new Author is bound to this ActionVersion instance.
        authors.add(new Author(petName, realName, description));
    }

    public final void author(String petName,
                             String realName, String description, String picture) {
        authors.add(new Author(petName, realName, description, picture));
    }

    /**
     * Plain bean for one contributor; the three-argument constructor leaves picture null.
     */
    public class Author {
        private String petName;
        private String realName;
        private String description;
        private String picture;

        public Author() {
        }

        public Author(String petName, String realName, String description) {
            this(petName, realName, description, null);
        }

        public Author(String petName,
                      String realName, String description, String picture) {
            this.petName = petName;
            this.realName = realName;
            this.description = description;
            this.picture = picture;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPetName() {
            return petName;
        }

        public void setPetName(String petName) {
            this.petName = petName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
