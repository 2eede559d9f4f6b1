/*
 * Registers Commons Digester rules that turn a menu-config XML document into objects: event and
 * permission become PropertyType with PropertyValue children, mappings a MenuMapping of
 * MenuProperty, jdbc a MenuJdbcConfig with its table, and dataset a MenuDataSet of nested
 * MenuNode. Each created object is attached to its parent by a setter, so before parsing the
 * caller must push a root object offering setMenu, setEvent, setPermission, setMappings, setJdbc
 * and setDataset, as MenuConfig does.
 */
package com.valvabex.webframework.core.menu.config;

import com.valvabex.webframework.util.PropertyType;
import com.valvabex.webframework.util.PropertyValue;

import org.apache.commons.digester.AbstractObjectCreationFactory;
import org.apache.commons.digester.Digester;
import org.apache.commons.digester.RuleSetBase;
import org.xml.sax.Attributes;

/**
 * 
 * 负责xml解释文件的配置信息
 * 
 */
public class MenuRuleSet extends RuleSetBase {

	/**
	 * Patterns are full element paths from the menu-config root, so these rules match only that
	 * document layout.
	 */
	private static final String MENU_CONFIG_PERMISSION = "menu-config/permission";
	private static final String MENU_CONFIG_PERMISSION_PROPERTY = "menu-config/permission/property";
	private static final String MENU_CONFIG_EVENT = "menu-config/event";
	private static final String MENU_CONFIG_EVENT_PROPERTY = "menu-config/event/property";
	private static final String MENU_CONFIG_MENU = "menu-config/menu";
	private static final String MENU_CONFIG_MAPPINGS_PROPERTY = "menu-config/mappings/property";
	private static final String MENU_CONFIG_DATASET = "menu-config/dataset";
	private static final String MENU_CONFIG_MAPPINGS = "menu-config/mappings";
	private static final String MENU_CONFIG_JDBC = "menu-config/jdbc";
	private static final String MENU_CONFIG_JDBC_TABLE= "menu-config/jdbc/table";
	
	//最大的节点深度
	private static final int MAX_NODE_DEPTH = 10;
	
	
	/* (non-Javadoc)
	 * @see org.apache.commons.digester.RuleSetBase#addRuleInstances(org.apache.commons.digester.Digester)
	 */
	public void addRuleInstances(Digester digester) {
		
		//menu
		digester.addCallMethod(MENU_CONFIG_MENU,"setMenu",0);
		//event
		digester.addObjectCreate(MENU_CONFIG_EVENT,PropertyType.class);
		// Each attribute of the event element is set on the PropertyType by matching bean property
		// name; for example, a type attribute calls setType.
		digester.addSetProperties(MENU_CONFIG_EVENT);
		digester.addSetNext(MENU_CONFIG_EVENT,"setEvent");
		
		digester.addObjectCreate(MENU_CONFIG_EVENT_PROPERTY,PropertyValue.class);
		digester.addSetProperties(MENU_CONFIG_EVENT_PROPERTY);
		// Each nested property element becomes a PropertyValue added to the enclosing PropertyType
		// through addProperty.
		digester.addSetNext(MENU_CONFIG_EVENT_PROPERTY,"addProperty");
		
		//permission 
		digester.addObjectCreate(MENU_CONFIG_PERMISSION,PropertyType.class);
		digester.addSetProperties(MENU_CONFIG_PERMISSION);
		digester.addSetNext(MENU_CONFIG_PERMISSION,"setPermission");
		
		digester.addObjectCreate(MENU_CONFIG_PERMISSION_PROPERTY,PropertyValue.class);
		digester.addSetProperties(MENU_CONFIG_PERMISSION_PROPERTY);
		digester.addSetNext(MENU_CONFIG_PERMISSION_PROPERTY,"addProperty");

		
		//mapping
		digester.addObjectCreate(MENU_CONFIG_MAPPINGS,MenuMapping.class);
		digester.addSetProperties(MENU_CONFIG_MAPPINGS);
		digester.addSetNext(MENU_CONFIG_MAPPINGS,"setMappings");
		addMappingRule(digester);

		
		//jdbc
		digester.addObjectCreate(MENU_CONFIG_JDBC, MenuJdbcConfig.class);
		digester.addSetProperties(MENU_CONFIG_JDBC);
		digester.addSetNext(MENU_CONFIG_JDBC, "setJdbc");
		
		digester.addObjectCreate(MENU_CONFIG_JDBC_TABLE, MenuJdbcTableConfig.class);
		digester.addSetProperties(MENU_CONFIG_JDBC_TABLE);
		digester.addSetNext(MENU_CONFIG_JDBC_TABLE, "setTable");
		
		
		//dataset
		digester.addObjectCreate(MENU_CONFIG_DATASET, MenuDataSet.class);
		digester.addSetProperties(MENU_CONFIG_DATASET);		
		digester.addSetNext(MENU_CONFIG_DATASET, "setDataset");
		

        
        // Rules exist for node depths 1 through 10 only; a node nested eleven levels deep under
        // dataset matches no rule and creates no object.
        for(int i = 1; i <=MAX_NODE_DEPTH; i++){
        	addNodeRule(digester,i);
        }
	}
	/**
	 * 对一个树节点应用xml节点解释
	 * @param digester
	 * @param depth 节点在dataset下的嵌套深度
	 */
	private void addNodeRule(Digester digester,int depth){
		StringBuffer buffer = new StringBuffer(MENU_CONFIG_DATASET);
		// Depth 2 yields menu-config/dataset/node/node.
		for(int i = 0; i < depth;i++) buffer.append("/node");
		String path = buffer.toString();
		digester.addObjectCreate(path,MenuNode.class);
		digester.addSetProperties(path);
		// addNode is called on the object just below on the stack: the MenuDataSet for depth 1,
		// the enclosing MenuNode for deeper nodes.
		digester.addSetNext(path,"addNode");
	}
	/**
	 * 
	 * @see MenuPropertyDefined
	 * @param digester
	 */
	private void addMappingRule(Digester digester){
		//smart factory setproperty to node bean
		String prefix = new StringBuffer(MENU_CONFIG_MAPPINGS).append("/").toString();
		String[] propertys = MenuPropertyDefined.PROPERTYS;
		for(int i = 0;i < propertys.length; i++){
			// For example, title yields menu-config/mappings/title, whose MenuProperty comes
			// preset with the name title.
			String path = new StringBuffer(prefix).append(propertys[i]).toString();
			
			digester.addFactoryCreate(path,new PropertyFactory(propertys[i]));
			digester.addSetProperties(path);
			digester.addSetNext(path,"addProperty");
		}
		// The generic property element takes its name from its attributes, so any name, including
		// ones outside PROPERTYS, can be mapped.
		digester.addObjectCreate(MENU_CONFIG_MAPPINGS_PROPERTY,MenuProperty.class);
		digester.addSetProperties(MENU_CONFIG_MAPPINGS_PROPERTY);
		digester.addSetNext(MENU_CONFIG_MAPPINGS_PROPERTY,"addProperty");

	}
	
	/**
	 * 创建一个标准property的工厂对象
	 * @see MenuRuleSet#addMappingRule
	 */
	static class PropertyFactory extends AbstractObjectCreationFactory{

		private String name;
		PropertyFactory(String name){
			super();
			this.name = name;
		}

		/**
		 * Attributes are ignored here; the addSetProperties rule registered on the same path
		 * applies them afterwards, so this factory fixes only the name.
		 */
		public Object createObject(Attributes attributes) throws Exception {
			MenuProperty property = new MenuProperty();
			property.setName(name);
			return property;
		}
	}
}
