package com.valvabex.webframework.core.menu;

/**
 * 菜单权限生成的id<p>比如<code>/$MYID$/action</code>，就需要这里生成$myid$</p>
 * <p>这里注意，如果需要扩充内容，可以使用此接口，比如读文件得到id之类的</p>
 * 
 */
public interface MenuRuleIdGenerator {

}
