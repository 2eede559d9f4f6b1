/*
 * Deploys the script files bundled on the classpath into the context root's scripts/web directory
 * when the plugin starts. init parses a resource list from a classpath descriptor and skips
 * everything when that version's marker file already exists. Otherwise it clears the directory,
 * copies each listed resource, and writes the marker. getPath builds every target path.
 */
package com.valvabex.webframework.plugin;

import com.valvabex.webframework.core.resources.Resource;
import com.valvabex.webframework.core.resources.web.ScriptReSource;
import com.valvabex.webframework.core.resources.web.ScriptResourceRuleSet;
import com.valvabex.webframework.util.ClassUtil;
import com.valvabex.webframework.util.DigesterUtil;
import com.valvabex.webframework.util.FileUtil;

import java.io.File;

import javax.servlet.ServletException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

/**
 * 该插件用于部署框架使用的脚本资源文件。
 * 配置如下:
 * <pre>
 *   &lt;plug-in className="com.valvabex.webframework.plugin.ScriptDeployPlugin"/&gt;
 * ....
 * </pre>
 * 该插件将被部署的脚本文件部署到web的context根目录的scripts目录下。
 * 最终的路径为${ContextRoot}/scripts/web/之下。
 *<br>脚本资源码，使用该目录下的version.**为识别文件。
 *<br>**为脚本的版本号。文件的内容为"strut-frame"
 */
public class ScriptDeployPlugin implements PlugIn {
	
	private static final Log log = LogFactory.getLog(ScriptDeployPlugin.class);

	public void destroy() {
	}

	public void init(ActionServlet servlet, ModuleConfig config) throws ServletException {
		ScriptReSource resource=new ScriptReSource();
		// The parsed ScriptReSource supplies both the version that names the marker file and the
		// ordered list of resources to copy.
		DigesterUtil.parse(resource,
				new ScriptResourceRuleSet(),
				ClassUtil.getInputStreamInClass("com/valvabex/webframework/core/resources/web/scripts.src.xml"),
				ClassUtil.getResourceInClass("com/valvabex/webframework/core/resources/web/scripts.src.xml"));
		// getRealPath can return null, for example when the application is not unpacked on disk;
		// in that case nothing is deployed.
		String contextPath=servlet.getServletContext().getRealPath("");
		if(contextPath!=null){
			File f=getPath(contextPath,"/version."+resource.getVersion());
			if(f.exists()){
				return;
			}
			File v=getPath(contextPath,"");
			if(v.exists()){
				// The whole scripts/web directory is removed, so files left by an older version do
				// not remain beside the new ones.
				FileUtil.delete(v);
			}
			boolean saved=true;
			for(int i=0;i<resource.count();i++){
				Resource r=resource.get(i);
				File file=getPath(contextPath,r.getPath());
				if(log.isInfoEnabled()){
					log.info(file);
				}
				try{
					// Because of &=, saved stays false once any file fails, while the remaining
					// files are still attempted.
					saved&=FileUtil.save(file.getPath(), ClassUtil.getInputStreamInClass(
						"com/valvabex/webframework/core/resources/web"+r.getPath()));
				}catch(Exception e){
					saved=false;
					log.error("load file fail:"+r.getPath(),e);
				}
			}
			// The version marker is written last and only when every file was copied, so an
			// interrupted or failed deployment is repeated at the next start.
			if(saved){
				FileUtil.save(f.getPath(), "strut-frame".getBytes());
			}
		}else{//may be din't exists
			log.error("can not catch the servlet context path!");
		}
	}
	
	/**
	 * Example: realPath "/app" and path "/a.js" give "/app/scripts/web/a.js"; an empty path yields
	 * the directory itself.
	 */
	private File getPath(String realPath,String path){
		StringBuffer sb=new StringBuffer(realPath);
		sb.append("/scripts");
		sb.append("/web");
		sb.append(path);
		return new File(sb.toString());
	}
}
