package com.valvabex.webframework.data.query;

import java.io.Serializable;
import java.util.List;

/**
 * Offers the same load, find, update, save, delete, page, count and execute overloads as
 * ObjectQuery, but holds no session and no cache.
 */
public class NameQuery
{
    /**
     * 获取从会话内属的静态影子
     *
     * @param entity 值对象
     */
    public Object reLoad(Object entity)
    {
        // Unlike ObjectQuery.reLoad, nothing is bound here; the result is always null.
        return null;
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
     * 取得分页信息
     * @param page int 所在页数
     * @param pageSize int 页面大小
     * @return List 当前分页信息
     */
    public List page(int page,
                     int pageSize)
    {
        return null;
    }

    /**
     * 取得分页信息
     * @param page int 所在页数
     * @param pageSize int 页面大小
     * @param hqlCondition String 所要查询的HQL条件
     * @return List 当前分页信息
     */
    public List page(int page,
                     int pageSize,
                     String hqlCondition,
                     Object value)
    {
        return null;
    }

    /**
     * 取得分页信息
     * @param page int 所在页数
     * @param pageSize int 页面大小
     * @param hqlCondition String 所要查询的HQL条件
     * @return List 当前分页信息
     */
    public List page(int page,
                     int pageSize,
                     String hqlCondition,
                     Object[] params)
    {
        return null;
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

}
