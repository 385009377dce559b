package yc.com.rthttplibrary.bean;

/**
 * 功能描述：通道信息
 */
public class ChannelInfo {
    //代理商
    public String agent_id="default";
    //作者
    public String author;
    //来源id
    public String from_id;
}
