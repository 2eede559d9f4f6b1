/*
 * Compiles template text into a Template tree in two passes. parseTemplate first cuts out named
 * sections written as -{name:...}-, recursing into nested ones and attaching each as a
 * sub-template, while it gathers the text outside them. parseControl then splits a body into
 * controls: literal text becomes a StringTemplate, +{expr} becomes a ValueTemplate over a bean,
 * and +{name(args)} is built by ControlParser. Every section body also goes through parseControl.
 */
package com.valvabex.webframework.core.template.parser;

import com.valvabex.webframework.core.exception.TemplateException;
import com.valvabex.webframework.core.template.Template;
import com.valvabex.webframework.core.template.ctrl.StringTemplate;
import com.valvabex.webframework.core.template.ctrl.ValueTemplate;
import com.valvabex.webframework.util.StringUtil;

public class TemplateParser {
	/**控件部分起始标志 +{ */
	public static final String CONTROL_BEGIN_FLAG = "+{";
	/**控件部分结束标志 } */
	public static final String CONTROL_END_FLAG = "}";
	/**控件参数起始标志 ( */
	public static final String CONTROL_NAME_FLAG = "(";
	/**控件部分结束标志 )} */
	public static final String CONTROL_BEND_FLAG = ")}";
	/**子模板段结束标志 }- */
	public static final String SUBTEMPLATE_END_FLAG = "}-";
	/**子模板段起始标志 -{ */
	public static final String SUBTEMPLATE_BEGIN_FLAG = "-{";
	/**子模板段名结束标志 :*/
	public static final String SUBTEMPLATE_NAME_FLAG = ":";
	
	public static Template parse(String name,String content){
		Template template = new Template();
		template.setName(name);
		StringBuffer noneTemplate = new StringBuffer();
		// Sections are removed first, so markers inside them are never parsed as top-level
		// controls.
		noneTemplate.append(parseTemplate(template, content, noneTemplate));
		parseControl(template, noneTemplate.toString());
		return template;
	}
	private static void parseControl(Template template,String content){
		int from = content.indexOf(CONTROL_BEGIN_FLAG);
		while(from!=-1){
			template.addControl(new StringTemplate(content.substring(0,from)));
			// next starts right after +{, so every index below is relative to it.
			String next=content.substring(from+2);
			int begin = next.indexOf(CONTROL_BEGIN_FLAG);
			int end = next.indexOf(CONTROL_END_FLAG);
			int brp = next.indexOf(CONTROL_NAME_FLAG);
			int erp = next.indexOf(CONTROL_BEND_FLAG);
			if(begin!=-1 && begin<end)
				throw new TemplateException("ill control at:" + StringUtil.len(next,10));
			if(brp!=-1 && erp==-1) 
				throw new TemplateException("ill control at:" + StringUtil.sub(next,brp, 10));
			// The value form is chosen when the first } is not the one in )} and there is no (
			// before it. For example, next = $a}x(y)} gives end 2, brp 4 and erp 6, so $a becomes
			// a ValueTemplate.
			if(end+1!=erp && (brp==-1 || end<brp)){// +{.name}
				template.addControl(new ValueTemplate(BeanParser.parse(next.substring(0,end))));
				content=next.substring(end+1);
			}else {
				// In the form +{name(args)}, the name is the text before (, the arguments lie
				// between ( and )}, and scanning resumes after )}.
				if((end==erp+1 || end<erp) && brp<erp){  //+{name(p1,p2)}
					template.addControl(ControlParser.parse(next.substring(0, brp), next.substring(brp+1,erp)));
					content = next.substring(erp+2);
				}else
					throw new TemplateException("ill control at:" + StringUtil.len(next,10));
			}
			from = content.indexOf(CONTROL_BEGIN_FLAG);
		}
		// from is -1 here, so substring(0) keeps the whole trailing text as the last
		// StringTemplate.
		if(content.length()>0)
			template.addControl(new StringTemplate(content.substring(from+1)));
		
	}
	/**
	 * Appends the text outside sections to noneTemplate and returns the unparsed rest. In a nested
	 * call, the rest starts after the }- that closes the caller's section.
	 */
	private static String parseTemplate(Template parent,String content,StringBuffer noneTemplate){
		int begin = content.indexOf(SUBTEMPLATE_BEGIN_FLAG);
		int end = content.indexOf(SUBTEMPLATE_END_FLAG);
		// Loops only while an opening -{ comes before the next }-, meaning another section starts
		// at this level.
		while(begin!=-1 && begin<end){
			noneTemplate.append(content.substring(0,begin));
			String next=content.substring(begin+2);
			int from = next.indexOf(SUBTEMPLATE_NAME_FLAG);
			int nextBegin = next.indexOf(SUBTEMPLATE_BEGIN_FLAG);
			int nextEnd = next.indexOf(SUBTEMPLATE_END_FLAG);
			if(from==-1 ||
			  (nextBegin!=-1 && from>nextBegin) || 
			  (nextEnd!=-1 && from>nextEnd)
			  )
				throw new TemplateException("null name of template at:"
				  + SUBTEMPLATE_BEGIN_FLAG + StringUtil.len(next, 10));
			String templateName = next.substring(0, from);
			String templateContent = next.substring(from+1);
			// Converts nextBegin and nextEnd from positions in next into positions in
			// templateContent, which starts after the colon. For example, next = a:xy}- gives from
			// 1 and nextEnd 4, so end becomes 2.
			begin = nextBegin==-1?-1:nextBegin-from-1;
			end = nextEnd-from-1;
			Template template = new Template();
			StringBuffer s = new StringBuffer();
			template.setName(templateName);
			parent.addSubTemplate(template);
			
			// With no nested section before this one ends, the body is the text up to }-.
			// Otherwise the recursive call fills s and returns the text after the matching }-.
			if((begin==-1 || begin>=end) ){
				s.append(templateContent.substring(0,end)); // 结束
				content = templateContent.substring(end+2);
			}else
				content = parseTemplate(template, templateContent,s);
			parseControl(template,s.toString());
			begin = content.indexOf(SUBTEMPLATE_BEGIN_FLAG);
			end = content.indexOf(SUBTEMPLATE_END_FLAG);
			
		}
		if(end==-1 || parent.getParent()==null) return content; // at the top a }- closes nothing: plain text
		// Here the }- closes the section being parsed, so the text before it joins that section's
		// body.
		noneTemplate.append(content.substring(0,end));
		return content.substring(end+2);// skip }-
	}
	
}
