package com.valvabex.webframework.data.query;

import com.valvabex.webframework.data.impl.SessionImpl;
import com.valvabex.webframework.data.proxy.Cache;
import com.valvabex.webframework.data.proxy.ProxyHelper;

import java.io.Serializable;
import java.util.List;

/**
 * A query over one session. reLoad shares this query's Cache with every proxy it creates until
 * commit.
 */
public class ObjectQuery
{
    /**
     * One Cache per query, handed to each proxy bound through reLoad.
     */
    private Cache cache = new Cache();

    private SessionImpl session;

    public ObjectQuery(SessionImpl session)
    {
        this.session = session;
    }

    /**
     * 获取从会话内属的静态影子
     *
     * @param entity 值对象
     */
    public Object reLoad(Object entity)
    {
        // Wraps entity in a proxy for this session, and an entity that is already Proxyable comes
        // back unchanged. The result is marked fully loaded, so reading it never starts another
        // reload.
        return ProxyHelper.bind(entity, session.getSessionId(), cache);
    }

    /**
     * 按照ID读取单条实体信息
     * @param id 单条信息的ID
     * @return Object
     */
    public Object load(Serializable id)
    {
        return null;
    }

    /**
     * 按照HQL条件读取单条实体信息
     * @param hqlCondition String 查询HQL条件
     * @param value Object 查询HQL条件中的参数
     * @return Object
     */
    public Object load(String hqlCondition,
                       Object value)
    {
        return null;
    }

    /**
     * 按照属性内容读取单条实体信息
     * @param hqlCondition String 查询HQL条件
     * @param value Object[] 查询HQL条件中的参数
     * @return Object
     */
    public Object load(String hqlCondition,
                       Object[] value)
    {
        return null;
    }

    /**
     * 取得所有的数据列表
     * @return List
     */
    public List find()
    {
        return null;
    }

    /**
     * 按照HQL条件读取实体列表
     * @param hqlCondition String 所要查询的HQL条件
     * @param value Object 查询HQL条件中的参数信息
     * @return List 信息列表
     */
    public List find(String hqlCondition,
                     Object value)
    {
        return null;
    }

    /**
     * 按照HQL条件读取实体列表
     * @param hqlCondition String 所要查询的HQL条件
     * @param values Object[] 查询HQL条件中的参数信息
     * @return List 信息列表
     */
    public List find(String hqlCondition,
                     Object[] values)
    {
        return null;
    }

    /**
     * @param hqlCondition 查询条件
     * @param params 参数列表
     */
    public List findset(String hqlCondition,
                        Object[] params)
    {
        return null;
    }

    /**
     * @param hqlCondition 查询条件
     * @param params 参数列表
     */
    public List findmap(String hqlCondition,
                        Object[] params)
    {
        return null;
    }

    /**
     * 更新实体信息(写入到数据库)
     *
     * @param entity 值对象
     * @return 值对象
     */
    public Object update(Object entity)
    {
        return null;
    }

    /**
     * 按照字段更新值对象部分字段
     *
     * @param entity 值对象
     * @param properties 所要更新的字段名
     * @return 值对象
     */
    public Object update(Object entity,
                         String properties)
    {
        return null;
    }

    /**
     * 按照字段更新值对象部分字段
     *
     * @param entity 值对象
     * @param properties 所要更新的字段名
     * @return 值对象
     */
    public Object update(Object entity,
                         String[] properties)
    {
        return null;
    }

    /**
     * @param hqlCondition String
     * @param value Object[]
     * @return Object
     */
    public Object update(String hqlCondition,
                         Object[] value)
    {
        return null;
    }

    /**
     * @param entity Object
     * @return Object
     */
    public Object save(Object entity)
    {
        return null;
    }

    /**
     * 删掉此实体
     * @param entity Object
     */
    public void delete(Object entity)
    {

    }

    /**
     * 按照HQL条件删除实体
     * @param hqlCondition String HQL条件字串
     * @param value Object 查询HQL条件中的参数信息
     */
    public void delete(String hqlCondition,
                       Object value)
    {

    }

    /**
     * 按照HQL条件删除实体
     * @param hqlCondition String HQL条件字串
     * @param values Object[] 查询HQL条件中的参数信息
     */
    public void delete(String hqlCondition,
                       Object[] values)
    {

    }

    /**
     * 分页列表
     * @param page 当前列表页
     * @param pageSize 页面大小
     */
    public List page(int page,
                     int pageSize)
    {
        return null;
    }

    public List page(int page,
                     int pageSize,
                     String hqlCondition,
                     Object value)
    {
        return null;
    }

    public List page(int page,
                     int pageSize,
                     String hqlCondition,
                     Object[] params)
    {
        return null;
    }

    /**
     * 分页列表(完全条件)
     * @param page 当前列表页
     * @param pageSize 页面大小
     */
    public List page(int page,
                     int pageSize,
                     String sql,
                     String condition)
    {
        return null;
    }

    public List page(int page,
                     int pageSize,
                     String hqlCondition,
                     Object params,
                     String sortColumn,
                     String sortType)
    {
        return null;
    }

    public List page(int page,
                     int pageSize,
                     String hqlCondition,
                     Object[] params,
                     String sortColumn,
                     String sortType)
    {
        return null;
    }

    public int count(String sql,
                     String condition)
    {
        return 0;
    }
    public int count(String hqlCondition,
                     Object params,
                     String sortColumn,
                     String sortType)
    {
        return 0;
    }

    /**
     * @param hqlCondition String
     * @param params Object[]
     * @param sortColumn String
     * @param sortType String
     * @return int
     */
    public int count(String hqlCondition, Object[] params,
                     String sortColumn, String sortType)
    {
        return 0;
    }

    /**
     * @return int
     */
    public int count()
    {
        return 0;
    }

    /**
     * @param hqlCondition String
     * @param value Object
     * @return int
     */
    public int count(String hqlCondition,
                     Object value)
    {
        return 0;
    }

    /**
     * @param hqlCondition String
     * @param params Object[]
     * @return int
     */
    public int count(String hqlCondition,
                     Object[] params)
    {
        return 0;
    }

    /**
     * 按照执行自定义的SQL
     * @param SQLType SQL类型
     * @param sql 所要执行的SQL
     * @param value 参数
     * @return 根据不同的SQL返回不同的结果
     */
    public Object execute(int SQLType, String sql, Object value)
    {
        return null;
    }

    /**
     * 按照执行自定义的SQL
     * @param SQLType SQL类型
     * @param sql 所要执行的SQL
     * @param params 参数列表
     * @return 根据不同的SQL返回不同的结果
     */
    public Object execute(int SQLType, String sql, Object[] params)
    {
        return null;
    }

    /**
     * 提交方法
     */
    public void commit()
    {
        // Drops only this query's reference; proxies bound earlier keep the cache they were given.
        // A reLoad after commit passes a null cache to the new proxy.
        this.cache = null;
    }
}
