package yc.com.rthttplibrary.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 功能描述：接口返回结果类 对应的就是他
 */
public class ResultInfo<T> {
    public int code;//状态码
    /**
     * Fastjson maps the JSON key "msg" onto this field, so renaming the field leaves the mapping
     * intact.
     */
    @JSONField(name = "msg")//注解用于时键值对应
    public String message;//错误提示
    public T data;//数据,因为不知道数据类型是什么,所以使用泛型，使用的时候给一个即可
}
