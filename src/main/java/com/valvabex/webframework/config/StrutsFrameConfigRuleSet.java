package com.valvabex.webframework.config;

import org.apache.commons.digester.AbstractObjectCreationFactory;
import org.apache.commons.digester.Digester;
import org.apache.commons.digester.RuleSetBase;
import org.xml.sax.Attributes;

/**
 * struts-frame的配置规则
 */
public class StrutsFrameConfigRuleSet extends RuleSetBase {
    /**
     * Add the set of Rule instances defined in this RuleSet to the
     * specified <code>Digester</code> instance, associating them with
     * our namespace URI (if any).  This method should only be called
     * by a Digester instance.
     *
     * @param digester Digester instance to which the new Rule instances
     *                 should be added.
     */
    public void addRuleInstances(Digester digester) {
        // Configure basic infomation
        digester.addCallMethod("struts-frame/server", "setServer", 0);
        digester.addCallMethod("struts-frame/timeout-forward", "setTimeoutForward", 0);

        //config encode automatic configurator
        digester.addObjectCreate("struts-frame/encode-set", "com.valvabex.webframework.config.EncodeConfig", "className");
        digester.addCallMethod("struts-frame/encode-set/charset", "setCharset", 0);
        digester.addSetNext("struts-frame/encode-set", "setEncodeConfig", "com.valvabex.webframework.config.EncodeConfig");

        //config Meta
        digester.addObjectCreate("struts-frame/meta-set", "com.valvabex.webframework.config.MetaConfig", "className");
        digester.addCallMethod("struts-frame/meta-set/site", "setSite", 0);//WebSite
        digester.addCallMethod("struts-frame/meta-set/author", "setAuthor", 0);//WebSite Author
        digester.addCallMethod("struts-frame/meta-set/keyword", "setKeyword", 0);//关键字
        digester.addCallMethod("struts-frame/meta-set/description", "setDescription", 0);//WebSite描述
        digester.addCallMethod("struts-frame/meta-set/copyright", "setCopyright", 0);//版权信息
        digester.addCallMethod("struts-frame/meta-set/robots", "setRobots", 0);//爬虫控制
        digester.addSetNext("struts-frame/meta-set", "setMetaConfig", "com.valvabex.webframework.config.MetaConfig");

        //config Upload
        digester.addObjectCreate("struts-frame/upload-set", "com.valvabex.webframework.config.UploadConfig", "className");
        digester.addCallMethod("struts-frame/upload-set/data-ref", "setUploadConfigFormDataRef", 0);
        digester.addCallMethod("struts-frame/upload-set/max-size", "setMaxSize", 0);// 上传文件大小
        digester.addCallMethod("struts-frame/upload-set/file-allow", "addAllowFilePostfix", 0);//允许上传的附件后缀
        digester.addCallMethod("struts-frame/upload-set/file-not-allow", "addNotAllowFilePostfix", 0);//不允许上传的附件后缀
        digester.addSetNext("struts-frame/upload-set", "setUploadConfig", "com.valvabex.webframework.config.UploadConfig");


        //config Synchronize Servers
        digester.addObjectCreate("struts-frame/syn-server", "com.valvabex.webframework.config.SynServerPool", "className");
        digester.addCallMethod("struts-frame/syn-server/data-ref", "addServerInfoFormDataRef", 0);
        digester.addSetNext("struts-frame/syn-server", "setSynServerPool", "com.valvabex.webframework.config.SynServerPool");
        digester.addObjectCreate("struts-frame/syn-server/server-info", "com.valvabex.webframework.config.ServerInfoConfig", "className");
        digester.addSetProperties("struts-frame/syn-server/server-info");
        digester.addSetNext("struts-frame/syn-server/server-info", "addServer", "com.valvabex.webframework.config.ServerInfoConfig");


        //config Struts Module Manage
        digester.addFactoryCreate("struts-frame/struts-module", new AddStrutsModuleFactory(this));
        digester.addCallMethod("struts-frame/struts-module/config", "addConfig", 1);
        digester.addCallParam("struts-frame/struts-module/config", 0, "url");
        digester.addSetNext("struts-frame/struts-module", "addModule", "com.valvabex.webframework.config.StrutsModuleConfig");

        //config Plug-In Manage
        digester.addObjectCreate("struts-frame/plug-in", "org.apache.struts.config.PlugInConfig");
        digester.addSetProperties("struts-frame/plug-in");
        digester.addSetNext("struts-frame/plug-in", "addPlugInConfig", "org.apache.struts.config.PlugInConfig");


    }

    /**
     * 模块配置工厂
     *
     * @see AbstractObjectCreationFactory
     */
    static final class AddStrutsModuleFactory extends AbstractObjectCreationFactory {
        private final StrutsFrameConfigRuleSet ruleSet;

        AddStrutsModuleFactory(StrutsFrameConfigRuleSet ruleset) {
            this.ruleSet = ruleset;
        }

        /**
         * Create a StrutsModuleConfig from the name and apache attributes
         *
         * @param attributes Attributes of the xml element to create an object for.
         */
        public Object createObject(Attributes attributes) throws Exception {
            StrutsModuleConfig config = new StrutsModuleConfig();
            String name = attributes.getValue("name");
            config.setApache("true".equalsIgnoreCase(attributes.getValue("apache")));
            if (name != null) {
                config.setName(name);
            }
            return config;
        }
    }

}
