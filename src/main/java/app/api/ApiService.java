package app.api;

import e.a.c_2;

import h.c0;
import h.g0;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import java.util.List;
import java.util.Map;

import yc.com.fundPractice.model.bean.AboutInfo;
import yc.com.fundPractice.model.bean.ExamInfoWrapper;
import yc.com.fundPractice.model.bean.ImageCreateBean;
import yc.com.fundPractice.model.bean.IndexInfo;
import yc.com.fundPractice.model.bean.IndexRewardInfo;
import yc.com.fundPractice.model.bean.InviteInfo;
import yc.com.fundPractice.model.bean.MessageInfo;
import yc.com.fundPractice.model.bean.NewsInfo;
import yc.com.fundPractice.model.bean.NewsPraiseInfo;
import yc.com.fundPractice.model.bean.OrderInfo;
import yc.com.fundPractice.model.bean.OrderParamsInfo;
import yc.com.fundPractice.model.bean.PaySubjectInfo;
import yc.com.fundPractice.model.bean.RewardInfoWrapper;
import yc.com.fundPractice.model.bean.RewardPersonInfoWrapper;
import yc.com.fundPractice.model.bean.SearchInfo;
import yc.com.fundPractice.model.bean.SubjectDetailIndexInfo;
import yc.com.fundPractice.model.bean.SubjectErrorInfoWrapper;
import yc.com.fundPractice.model.bean.SubjectExerciseInfo;
import yc.com.fundPractice.model.bean.SubjectNoteInfo;
import yc.com.fundPractice.model.bean.SubjectRecordInfo;
import yc.com.fundPractice.model.bean.SubjectTestInfo;
import yc.com.fundPractice.model.bean.UserInfo;
import yc.com.fundPractice.model.bean.UserToken;
import yc.com.fundPractice.model.bean.VersionInfo;
import yc.com.rthttplibrary.bean.ResultInfo;

/**
 * Every call posts to a path relative to ApiConfig's base URL and wraps the body in ResultInfo;
 * form endpoints send their fields URL-encoded.
 */
public interface ApiService {

    /**
     * 检测应用版本
     */
    @FormUrlEncoded
    @POST("search/upversion")
    c_2<ResultInfo<VersionInfo>> checkVersion(@Field("agent_id") String appId);

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("user/sendsms")
    c_2<ResultInfo<String>> sendSms(
            @Field("mobile") String mobile, @Field("send_type") String sendType,
            @Field("isaddcommon") boolean encrypt);

    /**
     * 用验证码登录
     */
    @FormUrlEncoded
    @POST("user/codelogin")
    c_2<ResultInfo<UserToken>> loginByCode(
            @Field("mobile") String mobile, @Field("code") String code,
            @Field("sys_type") int agentId);

    /**
     * 验证手机号
     */
    @FormUrlEncoded
    @POST("user/verifyMobile")
    c_2<ResultInfo<UserInfo>> verifyMobile(
            @Field("mobile") String mobile, @Field("code") String mobileCode);

    /**
     * 用户重新绑定新的手机号
     */
    @FormUrlEncoded
    @POST("user/bindNewMobile")
    c_2<ResultInfo<UserToken>> bindNewMobile(
            @Field("mobile") String mobile, @Field("code") String mobileCode);

    /**
     * 获取首页数据
     */
    @FormUrlEncoded
    @POST("show/index")
    c_2<ResultInfo<IndexInfo>> getIndex(@Field("isaddcommon") boolean encrypt);

    /**
     * 获取搜索首页数据
     */
    @FormUrlEncoded
    @POST("search/index")
    c_2<ResultInfo<List<SearchInfo>>> getSearchIndex(@Field("app_id") String appId);

    /**
     * 搜索列表
     *
     * @param keyWord    搜索单词
     * @param page       当前页
     * @param pageSize   每页大小
     */
    @FormUrlEncoded
    @POST("search/searchList")
    c_2<ResultInfo<List<SearchInfo>>> searchList(@Field("keyword") String keyWord,
                                                 @Field("search_type") int searchType, @Field("is_hot") int isHot,
                                                 @Field("hot_id") Integer hotId, @Field("page") int page,
                                                 @Field("pagesize") int pageSize);

    /**
     * 获取常见问题列表
     */
    @FormUrlEncoded
    @POST("search/helpList")
    c_2<ResultInfo<List<NewsInfo>>> getHelpList(@Field("app_id") String agentId);

    /**
     * 获取常见问题详情
     */
    @FormUrlEncoded
    @POST("search/helpInfo")
    c_2<ResultInfo<NewsInfo>> getHelpInfo(@Field("help_id") String helpId);

    /**
     * 获取邀请有奖首页
     */
    @FormUrlEncoded
    @POST("invite/index")
    c_2<ResultInfo<InviteInfo>> getInviteIndex(@Field("app_id") String appId);

    /**
     * 获取邀请明细
     */
    @FormUrlEncoded
    @POST("invite/inviteList")
    c_2<ResultInfo<RewardPersonInfoWrapper>> getInviteList(@Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 获取奖励明细
     */
    @FormUrlEncoded
    @POST("invite/awardList")
    c_2<ResultInfo<RewardInfoWrapper>> getInviteAwardList(@Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 统计分享量
     */
    @FormUrlEncoded
    @POST("invite/invitestats")
    c_2<ResultInfo<String>> getInviteStats(@Field("invite_code") String inviteCode,
                                           @Field("type") int type);

    /**
     * 获取奖励页
     */
    @FormUrlEncoded
    @POST("invite/awardinfo")
    c_2<ResultInfo<IndexRewardInfo>> getAwardInfo(@Field("app_id") String appId);

    /**
     * 领取奖励
     */
    @FormUrlEncoded
    @POST("invite/getaward")
    c_2<ResultInfo<String>> claimInviteAward(@Field("award_id") Integer awardId, @Field("catalog_id") Integer catalogId);

    /**
     * 获取应用介绍
     */
    @FormUrlEncoded
    @POST("show/aboutus")
    c_2<ResultInfo<AboutInfo>> getAboutUs(@Field("app_id") String agentId);

    /**
     * 提交问题反馈
     */
    @FormUrlEncoded
    @POST("show/questionAdd")
    c_2<ResultInfo<String>> addQuestion(@Field("content") String content);

    /**
     * 获取收藏首页
     */
    @FormUrlEncoded
    @POST("show/collectIndex")
    c_2<ResultInfo<List<SubjectRecordInfo>>> getCollectIndex(@Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 获取收藏列表
     */
    @FormUrlEncoded
    @POST("show/collectList")
    c_2<ResultInfo<List<SubjectRecordInfo>>> getCollectList(
            @Field("log_type") Integer logType, @Field("catalog_id") String catalogId,
            @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 获取错题首页信息
     */
    @FormUrlEncoded
    @POST("show/wrongIndex")
    c_2<ResultInfo<SubjectErrorInfoWrapper>> getWrongIndex(
            @Field("catalog_id") String catalogId, @Field("log_type") Integer logType);

    /**
     * 获取做题记录列表
     */
    @FormUrlEncoded
    @POST("topic/getTopicLog")
    c_2<ResultInfo<List<SubjectRecordInfo>>> getTopicLog(
            @Field("catalog_id") String catalogId, @Field("log_type") Integer logType,
            @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 获取笔记列表
     */
    @FormUrlEncoded
    @POST("topic/notesList")
    c_2<ResultInfo<List<SubjectNoteInfo>>> getNotesList(@Field("catalog_id") String catalogId,
                                                        @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 删除笔记
     *
     * @param id 笔记id
     */
    @FormUrlEncoded
    @POST("topic/delNotes")
    c_2<ResultInfo<String>> deleteNotes(@Field("info_id") String id);

    /**
     * 获取资讯分类列表
     */
    @FormUrlEncoded
    @POST("news/catalogList")
    c_2<ResultInfo<List<NewsInfo>>> getNewsCatalogList(@Field("token") String token);

    /**
     * 获取资讯列表
     */
    @FormUrlEncoded
    @POST("news/newsList")
    c_2<ResultInfo<List<NewsInfo>>> getNewsList(@Field("is_tj") int isTj, @Field("catalog_id") String catalogId,
                                                @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 获取资讯详情
     */
    @FormUrlEncoded
    @POST("news/newsInfo")
    c_2<ResultInfo<NewsInfo>> getNewsInfo(@Field("id") String id);

    /**
     * 资讯点赞
     */
    @FormUrlEncoded
    @POST("news/newsZan")
    c_2<ResultInfo<NewsPraiseInfo>> likeNews(@Field("id") String id);

    /**
     * 获取会员首页信息
     *
     * @param catalogId 课程id
     */
    @FormUrlEncoded
    @POST("pay/memberindex")
    c_2<ResultInfo<PaySubjectInfo>> getMemberIndex(@Field("catalog_id") String catalogId);

    /**
     * 创建支付订单
     */
    @FormUrlEncoded
    @POST("pay/addPay")
    c_2<ResultInfo<OrderParamsInfo>> createOrder(@Field("list_catalog") String listCatalog,
                                                 @Field("sys_type") int sysType,
                                                 @Field("member_id") Integer memberId,
                                                 @Field("pay_type") int payType);

    /**
     * 获取公告/消息列表
     */
    @FormUrlEncoded
    @POST("show/noticeList")
    c_2<ResultInfo<List<MessageInfo>>> getNoticeList(@Field("uid") String uid);

    /**
     * 获取公告/消息信息
     */
    @FormUrlEncoded
    @POST("show/noticeInfo")
    c_2<ResultInfo<MessageInfo>> getNoticeInfo(@Field("id") Integer id);

    /**
     * 上传头像
     */
    @Multipart
    @POST("user/uploadFace")
    c_2<ResultInfo<List<ImageCreateBean>>> uploadFace(
            @PartMap Map<String, g0> files,
            @Part c0.b_2 params);


    /**
     * 更新个人资料
     */
    @FormUrlEncoded
    @POST("user/updPersonalInfo")
    c_2<ResultInfo<UserInfo>> updatePersonalInfo(@Field("face") String face,
                                                 @Field("nick_name") String nickName,
                                                 @Field("birthday") String birthday,
                                                 @Field("sex") Integer sex,
                                                 @Field("slogan") String slogan);

    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("user/orderList")
    c_2<ResultInfo<List<OrderInfo>>> getOrderList(@Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 获取个人中心信息
     */
    @FormUrlEncoded
    @POST("user/myUserInfo")
    c_2<ResultInfo<UserInfo>> getMyUserInfo(@Field("app_id") String appId);

    /**
     * 获取试卷列表
     *
     * @param page     页码
     * @param pageSize 页面大小
     */
    @FormUrlEncoded
    @POST("exam/examList")
    c_2<ResultInfo<List<SubjectTestInfo>>> getExamList(
            @Field("catalog_id") String paperId, @Field("type") Integer type, @Field("page") int page,
            @Field("pagesize") int pageSize);

    /**
     * 获取考试试卷
     */
    @FormUrlEncoded
    @POST("exam/examIndex")
    c_2<ResultInfo<ExamInfoWrapper>> getExamIndex(@Field("exam_id") String id);

    /**
     * 获取分类列表
     *
     * @param catalogId 课程id
     */
    @FormUrlEncoded
    @POST("topic/tagsList")
    c_2<ResultInfo<List<SubjectExerciseInfo>>> getTagsList(@Field("id") String id, @Field("catalog_id") String catalogId);

    /**
     * 获取分类首页
     *
     * @param catalogId 课程id
     */
    @FormUrlEncoded
    @POST("topic/tagsIndex")
    c_2<ResultInfo<List<SubjectExerciseInfo>>> getTagsIndex(@Field("catalog_id") String catalogId);

    /**
     * 获取专题首页
     */
    @FormUrlEncoded
    @POST("topic/index")
    c_2<ResultInfo<SubjectDetailIndexInfo>> getTopicIndex(@Field("catalog_id") String catalogId);

    /**
     * 更新学习时长
     */
    @FormUrlEncoded
    @POST("topic/updStudy")
    c_2<ResultInfo<SubjectDetailIndexInfo>> updateStudy(@Field("catalog_id") String catalogId,
                                                        @Field("study_sec") Long studySec);

    /**
     * 上报学习记录
     *
     * @param catalogId 课程id
     */
    @FormUrlEncoded
    @POST("topic/repLog")
    c_2<ResultInfo<String>> reportLog(@Field("log_type") Integer logtype,
                                      @Field("catalog_id") String catalogId,
                                      @Field("tags_id") String tagsId, @Field("exam_id") String examId,
                                      @Field("exam_type") Integer examType);

    /**
     * 手机一键登录
     */
    @FormUrlEncoded
    @POST("user/oneLogin")
    c_2<ResultInfo<UserToken>> oneLogin(@Field("onetoken") String oneToken);

    /**
     * 验证用户 token
     */
    @FormUrlEncoded
    @POST("user/checkUserToken")
    c_2<ResultInfo<String>> checkUserToken(@Field("app_id") String appId);

    /**
     * 注销用户
     */
    @FormUrlEncoded
    @POST("user/delMyUser")
    c_2<ResultInfo<String>> deleteMyUser(@Field("app_id") String appId);
}
