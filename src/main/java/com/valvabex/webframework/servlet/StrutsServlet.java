/*
 * Extends the Struts ActionServlet so that startup is driven by /WEB-INF/struts-frame.xml. init
 * registers local DTD copies, runs the inherited internal and servlet setup and puts this servlet
 * into the context. It then parses struts-frame.xml into a StrutsFrameConfig, which supplies
 * charset, meta, server-pool and upload settings, plus the module list with an extra "/services"
 * module. Each module's Struts config is then parsed and initialized. On every request, process
 * sets the charset and can route multipart uploads to a memory-buffered handler before delegating
 * to Struts. serverCharset and serverFilePath are set once during init and read later, and most
 * settings are published as servlet context attributes.
 */
package com.valvabex.webframework.servlet;

import com.valvabex.webframework.config.EncodeConfig;
import com.valvabex.webframework.config.MetaConfig;
import com.valvabex.webframework.config.StrutsFrameConfig;
import com.valvabex.webframework.config.StrutsFrameConfigRuleSet;
import com.valvabex.webframework.config.StrutsModuleConfig;
import com.valvabex.webframework.config.SynServerPool;
import com.valvabex.webframework.config.UploadConfig;
import com.valvabex.webframework.config.struts.ActionConfigExt;
import com.valvabex.webframework.config.struts.ConfigRuleSet;
import com.valvabex.webframework.config.struts.EventConfig;
import com.valvabex.webframework.core.encode.CharSetEncode;
import com.valvabex.webframework.core.encode.LocalFactory;
import com.valvabex.webframework.core.io.FilePath;
import com.valvabex.webframework.ui.UIContextManager;
import com.valvabex.webframework.util.ClassUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.digester.Digester;
import org.apache.commons.digester.RuleSet;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.DynaActionFormClass;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ActionConfig;
import org.apache.struts.config.DataSourceConfig;
import org.apache.struts.config.FormBeanConfig;
import org.apache.struts.config.MessageResourcesConfig;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.config.ModuleConfigFactory;
import org.apache.struts.config.PlugInConfig;
import org.apache.struts.legacy.GenericDataSource;
import org.apache.struts.util.MessageResources;
import org.apache.struts.util.MessageResourcesFactory;
import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ServletContextWriter;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * ActionServlet扩展
 * 补充上下文路径传递
 * 处理本地化
 * 增加批量上传
 */
public class StrutsServlet extends ActionServlet {

	/**
	 * 一个补丁
	 */
	private boolean issue = false;
	/**
	 * 服务路径
	 */
	private FilePath serverFilePath;
	/**
	 * Holds the encode section of struts-frame; it stays null when that section is absent.
	 */
	private EncodeConfig encode = null;
	/**
	 * When non-null, every request and response is forced to this charset; when null,
	 * settingLanguage picks one from the request locale.
	 */
	private String serverCharset;
	/**
	 * Root object filled by the struts-frame Digester; the same instance is also stored as a
	 * context attribute and returned to initStruts.
	 */
	private StrutsFrameConfig strutsFrameConfig;

	/**
	 * Strutsframe registrations of DTDs for this web application. The
	 * first element of each pair is the public identifier of the DTD,
	 * the second element is the resource path.
	 */
	public static String[] STRUTSFRAME_REGISTRATION = {
		"-//Valvabex Software Foundation//DTD Struts Frame Configuration 1.0//EN",
			"/com/valvabex/webframework/servlet/struts-frame_1_0.dtd",
	};

	/**
	 * 使用区块上传使用内存缓存模式
	 */
	protected static String MULTIPARTCLASS =
		"com.valvabex.webframework.core.upload.ProcessMultipartRequestHandler";
	/**
	 * struts的全局配置
	 */
	protected static String STRUTS_FRAME_PATH = "/WEB-INF/struts-frame.xml";


	public StrutsServlet() {
		super();
	}

	public void destroy() {

		super.destroy();
	}

	/**
	 * Replaces the inherited registrations array with pairs of DTD public identifier and classpath
	 * resource path. initConfigDigester reads it two entries at a time, so it must run before any
	 * module digester is built.
	 */
	private void initDtd() {

		/**
		 * <struts-config parse versions>
		 * 初期的版本1_0 1_1
		 *
		 */
		registrations = new String[] {
			"-//Apache Software Foundation//DTD Struts Configuration 1.0//EN",
				"/com/valvabex/webframework/core/resources/dtd/struts-config_1_0.dtd",
				"-//Apache Software Foundation//DTD Struts Configuration 1.1//EN",
				"/com/valvabex/webframework/core/resources/dtd/struts-config_1_1.dtd",
				"-//Sun Microsystems, Inc.//DTD Web Application 2.2//EN",
				"/com/valvabex/webframework/core/resources/dtd/web-app_2_2.dtd",
				"-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN",
				"/com/valvabex/webframework/core/resources/dtd/web-app_2_3.dtd"};
	}

	/**** init ****/
	/**
	 * [基础初始化顺序]
	 * 1、载入DTD
	 * 2、初始化内部资源及Servlet配置
	 * 3、将本Servlet注册到上下文
	 * 4、初始化Struts配置及各模块
	 * 5、初始化一些其余的信息
	 */
	public void init() throws ServletException {

		// The order matters: the DTDs come before any digester, the servlet is registered in the
		// context before modules and plug-ins start, and the shared config digester is dropped
		// only after every module has been parsed.
		try {
			/*
			 * DTD的初始化
			 * 依照structs的情况而定
			 */
			initDtd();//dtd 载入
			initInternal();//internal
			initOther();
			initServlet();
			//context
			getServletContext().setAttribute("org.apache.struts.action.ACTION_SERVLET", this);

			//inst init
			initStruts();

			//end the inst
			destroyConfigDigester();

			//system init
			initEnd();

		} catch (UnavailableException ex) {
			// An UnavailableException is rethrown as is; any other Throwable is logged and turned
			// into an UnavailableException that carries only its message.
			ex.printStackTrace();
			throw ex;
		} catch (Throwable t) {

			// Log the problem any other init() problem
			log.error("Unable to initialize Struts ActionServlet due to " +
				"an unexpected exception or error thrown, so marking " +
				"the servlet as unavailable.  Most likely, this is " +
				"due to an incorrect or missing library dependency.", t);
			t.printStackTrace();
			// Mark this servlet as unavailable
			throw new UnavailableException(t.getMessage());
		}
	}

	/**
	 * 后期修正
	 */
	private void initEnd() {

	}

	/**
	 * 启动Struts
	 */
	protected void initStruts() throws ServletException {
		//--- 读取struts-frame
		StrutsFrameConfig sfc = initStrutsFrameConfig();
		//--- 处理一些基础的配置，如字符集等
		initEncodeConfing(sfc);
		// Both calls put a default object in place when struts-frame has no such section, so the
		// context attributes are never null. The server pool must exist before initUploadSetting
		// copies it.
		initMetasetConfing(sfc);
		initServerpoolConfing(sfc);
		//--- 初始化上传组件
		initUploadSetting(sfc);

		//--- 初始化模块
		for (Iterator it = sfc.getModuleConfigPool().iterator(); it.hasNext(); ) {
			// The list includes the "/services" module added by initSystemStrutsConfig. Each name
			// becomes the module prefix, and the empty name is the default module.
			StrutsModuleConfig mc = (StrutsModuleConfig) it.next();
			initModule(mc.getName(), mc.getPaths(), sfc);
		}

		// Runs after all modules have registered their configs under the MODULE+prefix attributes.
		initModulePrefixes(getServletContext());
	}

	/**
	 * 配置字符字段信息
	 *
	 *
	 */
	private void initEncodeConfing(StrutsFrameConfig sfg) {

		// Without an encode section, both fields keep their previous values, which start as null.
		if (sfg.getEncodeConfig() != null) {
			encode = sfg.getEncodeConfig();
			serverCharset = encode.getCharset();
		}
	}

	/**
	 * 配置缓存模式。
	 *
	 */
	private void initMetasetConfing(StrutsFrameConfig sfg) {

		// A default MetaConfig is created so that the context attribute below always has a value.
		if (sfg.getMetaConfig() == null) {
			sfg.setMetaConfig(new MetaConfig());
		}
		getServletContext().setAttribute("com.valvabex.webframework.config.MetaConfig", sfg.getMetaConfig());
	}

	/**
	 * 配置mocc部署模式。
	 */
	private void initServerpoolConfing(StrutsFrameConfig sfg) {

		// Same defaulting as the meta config; initUploadSetting later reads this pool from sfc.
		if (sfg.getSynServerPool() == null) {
			sfg.setSynServerPool(new SynServerPool());
		}
		getServletContext().setAttribute("com.valvabex.webframework.config.SynServerPool", sfg.getSynServerPool());
	}

	/**
	 * 配置系统级别的Struts初始化信息
	 */
	private void initDefaultStrutsConfig(StrutsFrameConfig sfg, ModuleConfig mc) throws ServletException {

		//暂时特处理一下
		String path = sfg.getTimeoutForward();

		// The path comes from struts-frame as is. No forward is added when none is configured.
		if (path != null) {
			// The struts-frame timeout path becomes a forward named "timeout" on the module config
			// passed in. initModule only does this for the default module.
			ActionForward af = new ActionForward();
			af.setName("timeout");
			af.setPath(path);

			mc.addForwardConfig(af);
		}

		//部署插件
		for (int i = 0; i < sfg.getPlugInSize(); i++) {
			// Plug-ins declared in struts-frame are appended to the module's own plug-in configs,
			// so initModulePlugIns creates them together with the module's plug-ins.
			PlugInConfig plugInConfig = sfg.getPlugInConfig(i);
			mc.addPlugInConfig(plugInConfig);
		}
	}

	// 读取struts-frame的配置信息
	protected StrutsFrameConfig initStrutsFrameConfig() throws ServletException {


		// Non-validating parse. The DTDs registered below let public identifiers resolve to local
		// resources instead of remote ones.
		Digester digester = new Digester();
		digester.setNamespaceAware(true);
		digester.setValidating(false);
		digester.setUseContextClassLoader(true);

		digester.addRuleSet(new StrutsFrameConfigRuleSet());

		// Register our local copy of the DTDs that we can find
		for (int i = 0; i < STRUTSFRAME_REGISTRATION.length; i += 2) {
			// A public identifier is registered only when its DTD resource is found on the
			// classpath.
			URL url = this.getClass().getResource(STRUTSFRAME_REGISTRATION[i + 1]);
			if (url != null) {
				digester.register(STRUTSFRAME_REGISTRATION[i], url.toString());
			}
		}
		// The root is pushed onto the stack so that the StrutsFrameConfigRuleSet rules populate
		// this object.
		strutsFrameConfig = new StrutsFrameConfig();
		digester.push(strutsFrameConfig);

		// Process the configuration resource(s) for this module
		parseStrutsFrameConfig(strutsFrameConfig, digester, STRUTS_FRAME_PATH);

		//设置系统信息
		initSystemStrutsConfig(strutsFrameConfig);

		return strutsFrameConfig;
	}

	/**
	 * 设置服务路径，并注册系统的services模块
	 *
	 * @param sfc StrutsFrameConfig
	 */
	private void initSystemStrutsConfig(StrutsFrameConfig sfc) {

		// Stores the web application's real path; initUploadSetting later passes it on to the
		// upload config and the context.
		serverFilePath = new FilePath(getServletContext().getRealPath(""));

		StrutsModuleConfig mc = new StrutsModuleConfig();

		mc.setName("/services");
		// This path does not start with /WEB-INF, so parseModuleConfigFile loads it from the
		// classpath through ClassUtil.
		mc.addConfig("com/valvabex/webframework/system/Services.struts.xml");

		sfc.addModule(mc);
	}

	/**
	 * 加载主配置文件
	 *
	 * @param strutsFrameConfig
	 * @param digester
	 * @param path
	 */
	private void parseStrutsFrameConfig(StrutsFrameConfig strutsFrameConfig,
		Digester digester, String path) throws ServletException {

		InputStream input = null;

		try {
			// If the resource is missing, url is null and the NullPointerException is caught below
			// and reported as a ServletException naming the path.
			URL url = getServletContext().getResource(path);
			// The URL serves as the system id for resolving relative references, while the byte
			// stream supplies the content.
			InputSource is = new InputSource(url.toExternalForm());

			input = getServletContext().getResourceAsStream(path);

			is.setByteStream(input);
			// 解析配置文件
			digester.parse(is);

			//为struts-frame进行配置
			getServletContext().setAttribute("com.valvabex.webframework.config.StrutsFrameConfig", strutsFrameConfig);

		} catch (Exception e) {
			e.printStackTrace();
			// Any parse or lookup failure stops initialization through init's catch, which turns
			// it into an UnavailableException.
			throw new ServletException("strutsframe 初始化失败:" + path, e);
		} finally {

			if (input != null) {
				try {
					// The stream is closed even after a failure. An IOException on close is thrown
					// from finally and replaces any exception already in flight.
					input.close();
				} catch (IOException e) {
					throw new UnavailableException(e.getMessage());
				}
			}
		}
	}

	/**
	 * (初始化方法) module载入,加入尝试性处理。
	 * module之间无法完全隔离。
	 * 1、dataSource在上下文中共享。
	 * 2、例外处理来安排。
	 */
	protected void initModule(String moduleName, String modulePaths,
		StrutsFrameConfig sfc) throws ServletException {
		// Any exception raised while setting up one module is printed and not rethrown, so the
		// remaining modules are still initialized and init continues.
		try {
			// Identify and record the configuration resources for
			// this module
			// 初始化配置信息
			ModuleConfig config = initModuleConfig(moduleName, modulePaths);

			//配置默认struts的一些必要的东西
			if ("".equals(moduleName)) {
				// Only the default module, with the empty name, receives the timeout forward and
				// the struts-frame plug-ins.
				initDefaultStrutsConfig(sfc, config);
			}
			// Initialize the message resources for this module
			initModuleMessageResources(config);
			// Initialize the data sources for this module
			initModuleDataSources(config);
			// Initialize the plug ins for this module
			initModulePlugIns(config);
			// Configuration of this module is complete
			config.freeze();

		} catch (Exception e) {
			e.printStackTrace();
		}


	}
	// 使用Digester，读取Module的配置信息

	/**
	 * 初始化Dtd
	 */
	protected Digester initConfigDigester() throws ServletException {

		// A new digester is built on every call; initModuleConfig calls this once per module, so
		// DTDs and rule sets are registered again for each module.
		this.configDigester = new Digester();
		configDigester.setNamespaceAware(true);
		configDigester.setValidating(false);
		configDigester.setUseContextClassLoader(true);

		// 这个部分很重要，负责规则的读取
		configDigester.addRuleSet(new ConfigRuleSet());

		// Register our local copy of the DTDs that we can find
		for (int i = 0; i < registrations.length; i += 2) {
			// Same pairwise walk as for the struts-frame DTDs, over the registrations array filled
			// by initDtd.
			URL url = this.getClass().getResource(registrations[i + 1]);
			if (url != null) {
				configDigester.register(registrations[i], url.toString());
			}
		}
		// Add any configured extra Rulesets
		addRuleSets();

		return configDigester;
	}

	/**
	 * 如果是需要进行特殊处理时，才会设置这一块信息
	 */
	private void addRuleSets() throws ServletException {

		// The "rulesets" init parameter holds comma-separated class names. For example, "a.B ,
		// c.D" adds a.B and then c.D. A missing parameter adds nothing.
		String paramRuleSets = getServletConfig().getInitParameter("rulesets");
		if (paramRuleSets == null) {
			paramRuleSets = "";
		}

		String ruleSets = paramRuleSets.trim();
		String className = null;
		RuleSet rule = null;
		while (ruleSets.length() > 0) {
			int comma = ruleSets.indexOf(",");
			if (comma < 0) {
				className = ruleSets.trim();
				ruleSets = "";
			} else {
				className = ruleSets.substring(0, comma).trim();
				ruleSets = ruleSets.substring(comma + 1).trim();
			}
			if (log.isDebugEnabled()) {
				log.debug("Configuring custom Digester Ruleset of type "
					+ className);
			}
			try {
				// Any class that cannot be created or cast to RuleSet stops startup with a
				// ServletException.
				rule = (RuleSet) RequestUtils.applicationInstance(className);
				configDigester.addRuleSet(rule);
			} catch (Exception e) {
				log.error("Exception configuring custom Digester RuleSet", e);
				throw new ServletException(e);
			}
		}
	}

	/**
	 * (2。2) 自动读取module的配置文件信息。
	 * struts-config 配置文件可用逗号分隔，依次载入。
	 */
	protected ModuleConfig initModuleConfig(String prefix, String paths)
		throws ServletException {

		if (log.isDebugEnabled()) {
			log.debug("Initializing module path '" + prefix +
				"' configuration from '" + paths + "'");
		}

		// The config is created with the module prefix, for example "" for the default module or
		// "/services".
		ModuleConfigFactory factory = ModuleConfigFactory.createFactory();
		ModuleConfig moduleConfig = factory.createModuleConfig(prefix);

		//--- 挂接初始化方法
		String mappingClass = getServletConfig().getInitParameter("mapping");
		// The "mapping" init parameter sets one action mapping class for every module.
		if (mappingClass != null) {
			moduleConfig.setActionMappingClass(mappingClass);
		}

		// Parse the configuration resources for this module
		Digester digester = initConfigDigester();
		// Process each specified resource path

		System.out.println("paths:" + paths);

		// The module config is pushed before each file so that every parse uses it as its root.
		// With "/WEB-INF/a.xml, com/x/b.xml", the first pass reads "/WEB-INF/a.xml", and the
		// remainder " com/x/b.xml" is trimmed on the next pass.
		while (paths.length() > 0) {
			digester.push(moduleConfig);
			String path = null;
			int comma = paths.indexOf(',');
			if (comma >= 0) {
				path = paths.substring(0, comma).trim();
				paths = paths.substring(comma + 1);
			} else {
				path = paths.trim();
				paths = "";
			}
			// An empty entry ends the loop. With "a.xml,,b.xml", the second segment is empty, so
			// b.xml is never read.
			if (path.length() < 1) {
				break;
			}

			System.out.println("load struts:" + path);

			try {
				// A failing file is printed and skipped, including the UnavailableException from
				// handleConfigException. The files already parsed stay in the module config. The
				// remaining path list is passed only for error messages.
				parseModuleConfigFile(prefix, paths, moduleConfig, digester,
					path);
			} catch (Exception ex) {
				System.out.println("load fail:" + path);
				ex.printStackTrace();
			}

		}

		// 为配置了事件的Action生成子映射
		initEventConfig(moduleConfig);

		// Registers the config under the Struts module key plus prefix, for example
		// "org.apache.struts.action.MODULE/services".
		this.getServletContext().setAttribute("org.apache.struts.action.MODULE" + prefix,
			moduleConfig);

		// Force creation and registration of DynaActionFormClass instances
		// for all dynamic form beans
		FormBeanConfig fbcs[] = moduleConfig.findFormBeanConfigs();
		// DynaActionFormClass instances for dynamic form beans are created and registered ahead of
		// any request.
		for (int i = 0; i < fbcs.length; i++) {
			if (fbcs[i].getDynamic()) {
				DynaActionFormClass.createDynaActionFormClass(fbcs[i]);
			}
		}
		// Return the completed module configuration object
		return moduleConfig;
	}

	/**
	 * Paths starting with /WEB-INF are read through the servlet context, and a missing one only
	 * logs a warning. All other paths are read from the classpath through ClassUtil.
	 */
	private void parseModuleConfigFile(String prefix, String paths,
		ModuleConfig moduleConfig, Digester digester, String path)
		throws UnavailableException {

		InputStream input = null;
		try {

			URL url=null;
			InputSource is =null;
			/*
			 * 依照使用classpath还是的情况，选择输入流
			 */
			if (path.startsWith("/WEB-INF")) {
				url = this.getServletContext().getResource(path);
				if (url == null) {
					log.warn("struts-config can not found:" + path);
					return;
				}
				is = new InputSource(url.toExternalForm());
				input = getServletContext().getResourceAsStream(path);
			} else {
				url = ClassUtil.getResourceInClass(path);
				is = new InputSource(url.toExternalForm());
				input = ClassUtil.getInputStreamInClass(path);

			}
			is.setByteStream(input);
			// Parse the input stream to configure our mappings
			digester.parse(is);

		} catch (MalformedURLException e) {
			handleConfigException(paths, e);
		} catch (IOException e) {
			handleConfigException(paths, e);
		} catch (SAXException e) {
			handleConfigException(paths, e);
		} finally {

			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					throw new UnavailableException(e.getMessage());
				}
			}
		}
	}

	/**
	 * 如果有事件配置
	 * 则自动将产生子结点
	 */
	private void initEventConfig(ModuleConfig moduleConfig) {

		// Each ActionConfigExt with events gets one cloned mapping per event. The clone's path is
		// the base path plus "/" plus the event name, and its parameter is the event name. For
		// example, "/user" with events save and delete adds "/user/save" and "/user/delete". The
		// array is taken before the loop, so the added clones are not visited again.
		ActionConfig[] acs = moduleConfig.findActionConfigs();
		ActionConfigExt ac = null;
		for (int i = 0; i < acs.length; i++) {

			if (!(acs[i] instanceof ActionConfigExt)) {
				continue;
			}

			ac = (ActionConfigExt) acs[i];
			if (ac.getEventCount() > 0) {

				ActionMapping m = null;
				EventConfig eventConfig = null;

				EventConfig[] ecps = ac.findEventConfigs();
				for (int i2 = 0; i2 < ecps.length; i2++) {

					m = (ActionMapping) ac.clone();
					eventConfig = ecps[i2];
					//
					m.setParameter(eventConfig.getName());
					//
					m.setPath(ac.getPath() + "/" + eventConfig.getName());
					//
					moduleConfig.addActionConfig(m);
				}
			}
		}
	}

	/**
	 * Logs the internal "configParse" message for the given paths and throws an
	 * UnavailableException with the same text.
	 */
	private void handleConfigException(String paths, Exception e) throws UnavailableException {

		log.error(internal.getMessage("configParse", paths), e);
		throw new UnavailableException(internal.getMessage("configParse", paths));
	}

	/**
	 * (2。3) 数据源初始化。
	 * 上下文共享，数据源的队列将会扩大。
	 */
	protected void initApplicationDataSources(ModuleConfig config)
		throws ServletException {
		// The application-level hook simply reuses the per-module setup.
		initModuleDataSources(config);
	}

	/**
	 * (2。3) 数据源初始化。
	 * 在不同的module中，可能会有不同的
	 * key值的数据源.
	 */
	protected void initModuleDataSources(ModuleConfig moduleConfig)
		throws ServletException {

		if (log.isDebugEnabled()) {
			log.debug("Initializing module path '" + moduleConfig.getPrefix() +
				"' data sources");
		}
		// Configure and initialize our datasources
		ServletContextWriter writer = new ServletContextWriter(getServletContext());
		// A null result is treated as an empty list.
		DataSourceConfig[] dscs = moduleConfig.findDataSourceConfigs();
		if (dscs == null) {
			dscs = new DataSourceConfig[0];
		}
		// The shared dataSources map is switched out of fast mode while entries are added and back
		// to fast mode afterwards.
		dataSources.setFast(false);
		for (int i = 0; i < dscs.length; i++) {
			if (log.isDebugEnabled()) {
				log.debug("Initializing module path '" +
					moduleConfig.getPrefix() + "' data source '" +
					dscs[i].getKey() + "'");
			}
			DataSource ds = null;
			try {
				// Each data source is built by class name, gets its properties through BeanUtils,
				// is opened when it is a GenericDataSource, and logs through the servlet context.
				// Any failure aborts with an UnavailableException naming the key.
				ds = (DataSource) RequestUtils.applicationInstance(
					dscs[i].getType());

				BeanUtils.populate(ds, dscs[i].getProperties());

				if (ds instanceof GenericDataSource) {
					((GenericDataSource) ds).open();
				}
				ds.setLogWriter(writer);
			} catch (Exception e) {

				log.error(internal.getMessage("dataSource.init",
					dscs[i].getKey()), e);
				throw new UnavailableException(internal.getMessage("dataSource.init",
					dscs[i].getKey()));
			}
			// The context attribute key is the data source key plus the prefix, so modules stay
			// apart there. The dataSources map uses the bare key, so a later module with the same
			// key replaces the earlier entry.
			getServletContext().setAttribute(dscs[i].getKey() +
				moduleConfig.getPrefix(), ds);

			dataSources.put(dscs[i].getKey(), ds);
		}
		dataSources.setFast(true);

		if ("".equals(moduleConfig.getPrefix())) {

		}

	} // 2。4
	// 初始化插件

	protected void initApplicationPlugIns(ModuleConfig config)
		throws ServletException {
		initModulePlugIns(config);
	}

	protected void initModulePlugIns(ModuleConfig moduleConfig)
		throws ServletException {

		if (log.isDebugEnabled()) {
			log.debug("Initializing module path '" + moduleConfig.getPrefix() +
				"' plug ins");
		}
		// Configure and initialize our plug in instances
		PlugInConfig[] pics = moduleConfig.findPlugInConfigs();
		// The array is published in the context before it is filled, and its slots are filled in
		// place. A ServletException from a plug-in passes through; any other failure becomes an
		// UnavailableException naming the class.
		PlugIn[] plugIns = new PlugIn[pics.length];
		getServletContext().setAttribute("org.apache.struts.action.PLUG_INS" +
			moduleConfig.getPrefix(), plugIns);
		for (int i = 0; i < plugIns.length; i++) {
			try {
				plugIns[i] = (PlugIn)
					RequestUtils.applicationInstance(pics[i].getClassName());
				BeanUtils.populate(plugIns[i], pics[i].getProperties());
				// Each plug-in is initialized with this servlet and the module config, before the
				// config is frozen.
				plugIns[i].init(this, moduleConfig);
			} catch (ServletException e) {
				throw e;
			} catch (Exception e) {
				String msg = internal.getMessage("plugIn.init", pics[i].getClassName());
				log(msg, e);
				throw new UnavailableException(msg);
			}
		}
	}

	protected void initApplicationMessageResources(ModuleConfig config)
		throws ServletException {
		initModuleMessageResources(config);
	}

	/**
	 * Configure and initialize the message resources requested for this
	 * application module.
	 *
	 * @param config The configuration information for this module
	 *
	 * @exception ServletException if the message resources cannot be
	 *  initialized
	 */
	protected void initModuleMessageResources(ModuleConfig config)
		throws ServletException {

		// Entries without a factory or a parameter are skipped. The factory class is a static
		// setting, so it is set just before createFactory for each entry.
		MessageResourcesConfig mrsc[] = config.findMessageResourcesConfigs();
		for (int i = 0; i < mrsc.length; i++) {

			// Skip configurations we cannot honor
			if ((mrsc[i].getFactory() == null) ||
				(mrsc[i].getParameter() == null)) {
				continue;
			}

			if (log.isDebugEnabled()) {
				log.debug("Initializing module path '" + config.getPrefix() +
					"' message resources from '" + mrsc[i].getParameter() + "'");
			}

			MessageResourcesFactory.setFactoryClass(mrsc[i].getFactory());

			MessageResourcesFactory factory =
				MessageResourcesFactory.createFactory();

			MessageResources resources =
				factory.createResources(mrsc[i].getParameter());
			resources.setReturnNull(mrsc[i].getNull());

			// Stored under the resources key plus the module prefix.
			getServletContext().setAttribute(mrsc[i].getKey() +
				config.getPrefix(), resources);
		}
	}


	/**
	 * 初始化上传组件
	 */
	protected void initUploadSetting(StrutsFrameConfig sfc) {

		// A default UploadConfig is created when struts-frame has none. It is given the server
		// path set during initSystemStrutsConfig and the server pool defaulted earlier in
		// initStruts.
		UploadConfig uploadConfig = sfc.getUploadConfig();

		if (uploadConfig == null) {

			uploadConfig = new UploadConfig();

			sfc.setUploadConfig(uploadConfig);

		}

		uploadConfig.setServerFilePath(serverFilePath);

		uploadConfig.setSynServerPool(sfc.getSynServerPool());

		//上传部件
		getServletContext().setAttribute("com.valvabex.webframework.config.SystemPath", serverFilePath);
		//注册部件到外部
		getServletContext().setAttribute("com.valvabex.webframework.config.UploadConfig", uploadConfig);
	}

	//逻辑起始点
	protected void process(HttpServletRequest request,
		HttpServletResponse response) throws IOException, ServletException {

		// The charset is applied before Struts reads any parameters, because the request encoding
		// only affects parameters read after it is set. UIContextManager is cleared once Struts
		// returns.
		settingLanguage(request, response);
		settingUpload(request, response);
		super.process(request, response);

		UIContextManager.clear();
	}

	/**
	 * 钩子函数
	 */
	protected void doIssue(HttpServletRequest request,
		HttpServletResponse response) {

	}

	protected void doBug(HttpServletRequest request,
		HttpServletResponse response, Exception e) {

	}

	/**
	 * 按请求进行特定的字符集处理工作
	 *
	 */
	protected void settingLanguage(HttpServletRequest request,
		HttpServletResponse response) throws IOException {

		// The configured charset wins and is also exposed as a request attribute. Otherwise, the
		// request locale's encoder is used, and if there is none, the container's defaults stay.
		if (serverCharset != null) {
			setCharSet(request, response, serverCharset);
			request.setAttribute("com.valvabex.webframework.charset", serverCharset);

		} else {

			CharSetEncode charSetEncode = LocalFactory.getCharSetEncode(request.getLocale());
			if (charSetEncode != null) {
				setCharSet(request, response, charSetEncode.getEncode());
			}
		}

		// Stores this request's context path in UIContextManager; process clears it after
		// handling.
		UIContextManager.setContextPath(request.getContextPath());
	}

	private void setCharSet(HttpServletRequest request, HttpServletResponse response,
		String charSet) throws UnsupportedEncodingException {

		request.setCharacterEncoding(charSet);
		response.setCharacterEncoding(charSet);
	}

	/**
	 * 上传处理
	 */
	protected void settingUpload(HttpServletRequest request,
		HttpServletResponse response) throws IOException {

		String type = request.getContentType();

		// Only multipart requests that carry a "$uploadid" parameter get the memory-buffered
		// multipart handler. Other uploads keep the handler configured for the module.
		if (type != null && type.startsWith("multipart/form-data")) {

			if (request.getParameter("$uploadid") != null) {
				request.setAttribute(
					"org.apache.struts.action.mapping.multipartclass", MULTIPARTCLASS);
			}
		}
	}

	/**
	 * Returns the real-path wrapper set during init, or the value given to setServerFilePath.
	 */
	public FilePath getServerFilePath() {

		return serverFilePath;
	}

	public void setServerFilePath(FilePath serverFilePath) {

		this.serverFilePath = serverFilePath;
	}
}
