/*
 * Declares the HTTP endpoints of the app's server as a Retrofit interface. Each method POSTs to a
 * path relative to the Retrofit base URL and returns an RxJava Observable that emits the response
 * body parsed into a ResultInfo wrapper around the typed payload. All methods but one send their
 * arguments as form-url-encoded fields named by @Field; uploadFace sends a multipart body instead.
 * Retrofit builds the implementation, so a request only runs once the returned Observable is
 * subscribed.
 */
package app.api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
 * Boxed parameters such as hotId, memberId, sex, logType or studySec may be passed as null, and
 * Retrofit then leaves that field out of the form. Primitive int and boolean parameters are always
 * sent, booleans as the text true or false. List endpoints that take page and pagesize return one
 * page per call, so callers step page themselves. Paths have no leading slash, so they resolve
 * beneath the base URL's path rather than replacing it.
 */
public interface ApiService {

    /**
     * 检测应用版本
     */
    @FormUrlEncoded
    @POST("search/upversion")
    Observable<ResultInfo<VersionInfo>> checkVersion(@Field("agent_id") String agentId);

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("user/sendsms")
    Observable<ResultInfo<String>> sendSms(
            @Field("mobile") String mobile, @Field("send_type") String sendType,
            @Field("isaddcommon") boolean encrypt);

    /**
     * 用验证码登录
     */
    @FormUrlEncoded
    @POST("user/codelogin")
    Observable<ResultInfo<UserToken>> loginByCode(
            @Field("mobile") String mobile, @Field("code") String code,
            @Field("sys_type") int sysType);

    /**
     * 验证手机号
     */
    @FormUrlEncoded
    @POST("user/verifyMobile")
    Observable<ResultInfo<UserInfo>> verifyMobile(
            @Field("mobile") String mobile, @Field("code") String mobileCode);

    /**
     * 用户重新绑定新的手机号
     */
    @FormUrlEncoded
    @POST("user/bindNewMobile")
    Observable<ResultInfo<UserToken>> bindNewMobile(
            @Field("mobile") String mobile, @Field("code") String mobileCode);

    /**
     * 获取首页数据
     */
    @FormUrlEncoded
    @POST("show/index")
    Observable<ResultInfo<IndexInfo>> getIndex(@Field("isaddcommon") boolean encrypt);

    /**
     * 获取搜索首页数据
     */
    @FormUrlEncoded
    @POST("search/index")
    Observable<ResultInfo<List<SearchInfo>>> getSearchIndex(@Field("app_id") String appId);

    /**
     * 搜索列表
     *
     * @param keyWord    搜索单词
     * @param page       当前页
     * @param pageSize   每页大小
     */
    @FormUrlEncoded
    @POST("search/searchList")
    Observable<ResultInfo<List<SearchInfo>>> searchList(@Field("keyword") String keyWord,
                                                 @Field("search_type") int searchType, @Field("is_hot") int isHot,
                                                 @Field("hot_id") Integer hotId, @Field("page") int page,
                                                 @Field("pagesize") int pageSize);

    /**
     * 获取常见问题列表
     */
    @FormUrlEncoded
    @POST("search/helpList")
    Observable<ResultInfo<List<NewsInfo>>> getHelpList(@Field("app_id") String appId);

    /**
     * 获取常见问题详情
     */
    @FormUrlEncoded
    @POST("search/helpInfo")
    Observable<ResultInfo<NewsInfo>> getHelpInfo(@Field("help_id") String helpId);

    /**
     * 获取邀请有奖首页
     */
    @FormUrlEncoded
    @POST("invite/index")
    Observable<ResultInfo<InviteInfo>> getInviteIndex(@Field("app_id") String appId);

    /**
     * 获取邀请明细
     */
    @FormUrlEncoded
    @POST("invite/inviteList")
    Observable<ResultInfo<RewardPersonInfoWrapper>> getInviteList(@Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 获取奖励明细
     */
    @FormUrlEncoded
    @POST("invite/awardList")
    Observable<ResultInfo<RewardInfoWrapper>> getInviteAwardList(@Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 统计分享量
     */
    @FormUrlEncoded
    @POST("invite/invitestats")
    Observable<ResultInfo<String>> getInviteStats(@Field("invite_code") String inviteCode,
                                           @Field("type") int type);

    /**
     * 获取奖励页
     */
    @FormUrlEncoded
    @POST("invite/awardinfo")
    Observable<ResultInfo<IndexRewardInfo>> getAwardInfo(@Field("app_id") String appId);

    /**
     * 领取奖励
     */
    @FormUrlEncoded
    @POST("invite/getaward")
    Observable<ResultInfo<String>> claimInviteAward(@Field("award_id") Integer awardId, @Field("catalog_id") Integer catalogId);

    /**
     * 获取应用介绍
     */
    @FormUrlEncoded
    @POST("show/aboutus")
    Observable<ResultInfo<AboutInfo>> getAboutUs(@Field("app_id") String appId);

    /**
     * 提交问题反馈
     */
    @FormUrlEncoded
    @POST("show/questionAdd")
    Observable<ResultInfo<String>> addQuestion(@Field("content") String content);

    /**
     * 获取收藏首页
     */
    @FormUrlEncoded
    @POST("show/collectIndex")
    Observable<ResultInfo<List<SubjectRecordInfo>>> getCollectIndex(@Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 获取收藏列表
     */
    @FormUrlEncoded
    @POST("show/collectList")
    Observable<ResultInfo<List<SubjectRecordInfo>>> getCollectList(
            @Field("log_type") Integer logType, @Field("catalog_id") String catalogId,
            @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 获取错题首页信息
     */
    @FormUrlEncoded
    @POST("show/wrongIndex")
    Observable<ResultInfo<SubjectErrorInfoWrapper>> getWrongIndex(
            @Field("catalog_id") String catalogId, @Field("log_type") Integer logType);

    /**
     * 获取做题记录列表
     */
    @FormUrlEncoded
    @POST("topic/getTopicLog")
    Observable<ResultInfo<List<SubjectRecordInfo>>> getTopicLog(
            @Field("catalog_id") String catalogId, @Field("log_type") Integer logType,
            @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 获取笔记列表
     */
    @FormUrlEncoded
    @POST("topic/notesList")
    Observable<ResultInfo<List<SubjectNoteInfo>>> getNotesList(@Field("catalog_id") String catalogId,
                                                        @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 删除笔记
     *
     * @param id 笔记id
     */
    @FormUrlEncoded
    @POST("topic/delNotes")
    Observable<ResultInfo<String>> deleteNotes(@Field("info_id") String id);

    /**
     * 获取资讯分类列表
     */
    @FormUrlEncoded
    @POST("news/catalogList")
    Observable<ResultInfo<List<NewsInfo>>> getNewsCatalogList(@Field("token") String token);

    /**
     * 获取资讯列表
     */
    @FormUrlEncoded
    @POST("news/newsList")
    Observable<ResultInfo<List<NewsInfo>>> getNewsList(@Field("is_tj") int isTj, @Field("catalog_id") String catalogId,
                                                @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 获取资讯详情
     */
    @FormUrlEncoded
    @POST("news/newsInfo")
    Observable<ResultInfo<NewsInfo>> getNewsInfo(@Field("id") String id);

    /**
     * 资讯点赞
     */
    @FormUrlEncoded
    @POST("news/newsZan")
    Observable<ResultInfo<NewsPraiseInfo>> likeNews(@Field("id") String id);

    /**
     * 获取会员首页信息
     *
     * @param catalogId 课程id
     */
    @FormUrlEncoded
    @POST("pay/memberindex")
    Observable<ResultInfo<PaySubjectInfo>> getMemberIndex(@Field("catalog_id") String catalogId);

    /**
     * 创建支付订单
     */
    @FormUrlEncoded
    @POST("pay/addPay")
    Observable<ResultInfo<OrderParamsInfo>> createOrder(@Field("list_catalog") String listCatalog,
                                                 @Field("sys_type") int sysType,
                                                 @Field("member_id") Integer memberId,
                                                 @Field("pay_type") int payType);

    /**
     * 获取公告/消息列表
     */
    @FormUrlEncoded
    @POST("show/noticeList")
    Observable<ResultInfo<List<MessageInfo>>> getNoticeList(@Field("uid") String uid);

    /**
     * 获取公告/消息信息
     */
    @FormUrlEncoded
    @POST("show/noticeInfo")
    Observable<ResultInfo<MessageInfo>> getNoticeInfo(@Field("id") Integer id);

    /**
     * 上传头像
     */
    @Multipart
    @POST("user/uploadFace")
    Observable<ResultInfo<List<ImageCreateBean>>> uploadFace(
            @PartMap Map<String, RequestBody> files,
            @Part MultipartBody.Part params);


    /**
     * 更新个人资料
     */
    @FormUrlEncoded
    @POST("user/updPersonalInfo")
    Observable<ResultInfo<UserInfo>> updatePersonalInfo(@Field("face") String face,
                                                 @Field("nick_name") String nickName,
                                                 @Field("birthday") String birthday,
                                                 @Field("sex") Integer sex,
                                                 @Field("slogan") String slogan);

    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("user/orderList")
    Observable<ResultInfo<List<OrderInfo>>> getOrderList(@Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 获取个人中心信息
     */
    @FormUrlEncoded
    @POST("user/myUserInfo")
    Observable<ResultInfo<UserInfo>> getMyUserInfo(@Field("app_id") String appId);

    /**
     * 获取试卷列表
     *
     * @param page     页码
     * @param pageSize 页面大小
     */
    @FormUrlEncoded
    @POST("exam/examList")
    Observable<ResultInfo<List<SubjectTestInfo>>> getExamList(
            @Field("catalog_id") String catalogId, @Field("type") Integer type, @Field("page") int page,
            @Field("pagesize") int pageSize);

    /**
     * 获取考试试卷
     */
    @FormUrlEncoded
    @POST("exam/examIndex")
    Observable<ResultInfo<ExamInfoWrapper>> getExamIndex(@Field("exam_id") String id);

    /**
     * 获取分类列表
     *
     * @param catalogId 课程id
     */
    @FormUrlEncoded
    @POST("topic/tagsList")
    Observable<ResultInfo<List<SubjectExerciseInfo>>> getTagsList(@Field("id") String id, @Field("catalog_id") String catalogId);

    /**
     * 获取分类首页
     *
     * @param catalogId 课程id
     */
    @FormUrlEncoded
    @POST("topic/tagsIndex")
    Observable<ResultInfo<List<SubjectExerciseInfo>>> getTagsIndex(@Field("catalog_id") String catalogId);

    /**
     * 获取专题首页
     */
    @FormUrlEncoded
    @POST("topic/index")
    Observable<ResultInfo<SubjectDetailIndexInfo>> getTopicIndex(@Field("catalog_id") String catalogId);

    /**
     * 更新学习时长
     */
    @FormUrlEncoded
    @POST("topic/updStudy")
    Observable<ResultInfo<SubjectDetailIndexInfo>> updateStudy(@Field("catalog_id") String catalogId,
                                                        @Field("study_sec") Long studySec);

    /**
     * 上报学习记录
     *
     * @param catalogId 课程id
     */
    @FormUrlEncoded
    @POST("topic/repLog")
    Observable<ResultInfo<String>> reportLog(@Field("log_type") Integer logType,
                                      @Field("catalog_id") String catalogId,
                                      @Field("tags_id") String tagsId, @Field("exam_id") String examId,
                                      @Field("exam_type") Integer examType);

    /**
     * 手机一键登录
     */
    @FormUrlEncoded
    @POST("user/oneLogin")
    Observable<ResultInfo<UserToken>> oneLogin(@Field("onetoken") String oneToken);

    /**
     * 验证用户 token
     */
    @FormUrlEncoded
    @POST("user/checkUserToken")
    Observable<ResultInfo<String>> checkUserToken(@Field("app_id") String appId);

    /**
     * 注销用户
     */
    @FormUrlEncoded
    @POST("user/delMyUser")
    Observable<ResultInfo<String>> deleteMyUser(@Field("app_id") String appId);
}
