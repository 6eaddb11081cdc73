/*
 * Declares the college backend's HTTP endpoints as a Retrofit service interface, covering course
 * lists and details, playback, comments, orders and payment, exams, notes, teachers and the user's
 * profile pages. Retrofit builds the implementation at runtime: each method turns its arguments
 * into a GET query string or a form-encoded POST body and returns an RxJava Observable (pointList
 * returns a Flowable) that yields the response parsed into the named bean. Every path begins with
 * a slash, so Retrofit resolves it from the root of the base URL's host and drops any path the
 * base URL carries. The methods share no state and need no call order among themselves. Several
 * have a parallel tourist/ path that returns the same bean type as the regular endpoint.
 */
package com.elvato.commercialcollege.util

import com.example.commonlib.httplib.bean.BaseResponseBean
import com.example.commonlib.httplib.bean.beanresponse.CollegeCancelOrderBean
import com.example.commonlib.httplib.bean.beanresponse.CollegeDeleteOrderBean
import com.example.commonlib.httplib.bean.beanresponse.CollegeMineInfoBean
import com.example.commonlib.httplib.bean.beanresponse.ComplaincauseListBean
import com.example.commonlib.httplib.bean.beanresponse.CourseDownloadMaterialBean
import com.example.commonlib.httplib.bean.beanresponse.CourseLevelColorBean
import com.example.commonlib.httplib.bean.beanresponse.CourseListCountBean
import com.example.commonlib.httplib.bean.beanresponse.CoursePayBean
import com.example.commonlib.httplib.bean.beanresponse.CourseStyleLists
import com.example.commonlib.httplib.bean.beanresponse.CreditHourListBean
import com.example.commonlib.httplib.bean.beanresponse.DeletePaperRecordBean
import com.example.commonlib.httplib.bean.beanresponse.ExamDetailsBean
import com.example.commonlib.httplib.bean.beanresponse.ExamPageDetailBean
import com.example.commonlib.httplib.bean.beanresponse.ExamPagerListBean
import com.example.commonlib.httplib.bean.beanresponse.ExamScoreListBean
import com.example.commonlib.httplib.bean.beanresponse.GetMonthListStudyRecodBean
import com.example.commonlib.httplib.bean.beanresponse.HotSearchGuideBean
import com.example.commonlib.httplib.bean.beanresponse.IsOpenSchoolBean
import com.example.commonlib.httplib.bean.beanresponse.LearnIndexBean
import com.example.commonlib.httplib.bean.beanresponse.MineCourseConrseMarkBean
import com.example.commonlib.httplib.bean.beanresponse.MineCourseListBean
import com.example.commonlib.httplib.bean.beanresponse.MineFileDataBean
import com.example.commonlib.httplib.bean.beanresponse.MineLearnCourseListBean
import com.example.commonlib.httplib.bean.beanresponse.MineNoteListBean
import com.example.commonlib.httplib.bean.beanresponse.MineOrderDetailBean
import com.example.commonlib.httplib.bean.beanresponse.MineOrderListBean
import com.example.commonlib.httplib.bean.beanresponse.MineTestBean
import com.example.commonlib.httplib.bean.beanresponse.NoteDetailListBean
import com.example.commonlib.httplib.bean.beanresponse.NotesSearchBean
import com.example.commonlib.httplib.bean.beanresponse.OrderConfirmBean
import com.example.commonlib.httplib.bean.beanresponse.PageTokenBean
import com.example.commonlib.httplib.bean.beanresponse.PayTypeBean
import com.example.commonlib.httplib.bean.beanresponse.ShareCourseMainBean
import com.example.commonlib.httplib.bean.beanresponse.ShareStudyBean
import com.example.commonlib.httplib.bean.beanresponse.SubmitExamBean
import com.example.commonlib.httplib.bean.beanresponse.SubmitOrderBean
import com.example.commonlib.httplib.bean.beanresponse.TeacherTypesColorBean
import com.example.commonlib.httplib.bean.beanresponse.VerifyPaperTokenBean
import com.example.commonlib.httplib.bean.beanresponse.ZbApplyUserAuthBean
import com.elvato.commercialcollege.bean.ActiveDetailBean
import com.elvato.commercialcollege.bean.ActiveShareBean
import com.elvato.commercialcollege.bean.AddStudyCheckBean
import com.elvato.commercialcollege.bean.ClassListBean
import com.elvato.commercialcollege.bean.ClassSortBean
import com.elvato.commercialcollege.bean.CollegeIndexAllBean
import com.elvato.commercialcollege.bean.ComingSoonQRBean
import com.elvato.commercialcollege.bean.EditCommentDetailBean
import com.elvato.commercialcollege.bean.HomeRecommendClassBean
import com.elvato.commercialcollege.bean.HomeSearchBean
import com.elvato.commercialcollege.bean.HomeSortBean
import com.elvato.commercialcollege.bean.IndexPopoutBean
import com.elvato.commercialcollege.bean.LectureListBean
import com.elvato.commercialcollege.bean.LectureSortBean
import com.elvato.commercialcollege.bean.LecturerDetailListBean
import com.elvato.commercialcollege.bean.LecturerInfoBean
import com.elvato.commercialcollege.bean.MineAttentionBean
import com.elvato.commercialcollege.bean.MineLevelDataBean
import com.elvato.commercialcollege.bean.MineServiceProviderBean
import com.elvato.commercialcollege.bean.RequestAllBean
import com.elvato.commercialcollege.bean.ResultBean
import com.elvato.commercialcollege.bean.SortClassListBean
import com.elvato.commercialcollege.bean.UserCourseStatusBean
import com.elvato.commercialcollege.bean.UserLearnSituationBean
import com.elvato.commercialcollege.bean.VideoCatalogDetailBean
import com.elvato.commercialcollege.bean.VideoCommentBean
import com.elvato.commercialcollege.bean.VideoCommentLabelBean
import com.elvato.commercialcollege.bean.VideoCommentNewBean
import com.elvato.commercialcollege.bean.VideoInfoBean
import com.elvato.commercialcollege.bean.VideoPlayBean

import io.reactivex.Flowable
import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Only the annotation strings reach the server; Kotlin parameter names such as id, uid or upr_id
 * never appear on the wire, so a parameter named id may be sent as nix. Kotlin fills default
 * arguments in at the call site before Retrofit sees the call, so an omitted default is still sent
 * as an ordinary field or query value.
 */
interface CollegeApi {
    @POST("/schoolapi/course_main/coursecollect") //收藏
    @FormUrlEncoded
    fun courseCollect(@Field("cm_id") cm_id: Int): Observable<ResultBean>

    /**
     * page and limit are fixed query parameters and the map adds the rest; Retrofit appends both,
     * so a map that also holds a page key sends page twice. Map values are converted to strings, a
     * null key or value makes Retrofit throw before any request, and HashMap iteration decides the
     * unspecified order of the extra parameters.
     */
    @GET("/schoolapi/course_main/index") //班级列表
    fun getClassList(@Query("page") page: Int, @Query("limit") limit: Int, @QueryMap map: HashMap<String, Any>): Observable<ClassListBean>

    @GET("/schoolapi/course_main/coursecategory") //列表分类
    fun getClassTabSort(): Observable<ClassSortBean>

    /**
     * Takes the same kind of filter map as getClassList but with no paging, and the same null and
     * duplicate-key rules apply.
     */
    @GET("/schoolapi/course_main/listcount") //班级列表头部数据选项
    fun getCourseCount(@QueryMap map: HashMap<String, Any>): Observable<CourseListCountBean>

    @GET("/schoolapi/course_main/getdetail") //班级详情
    fun getClassDetail(@Query("cm_id") cm_id: Int): Observable<VideoInfoBean>

    @GET("/schoolapi/course_main/catalogDetail") //目录详情
    fun catalogDetail(@Query("cm_id") cm_id: Int, @Query("cmd_id") cmd_id: Int): Observable<VideoCatalogDetailBean>

    /**
     * Same cm_id query and the same VideoInfoBean as getClassDetail, only under the tourist/ path,
     * so one parsing path serves both responses.
     */
    @GET("/schoolapi/tourist/course_main/getdetail") //游客班级详情
    fun getTouristClassDetail(@Query("cm_id") cm_id: Int): Observable<VideoInfoBean>

    @GET("/schoolapi/course_main/suggestinfo") //课程意见详情
    fun getSuggestinfo(@Query("cm_id") cm_id: Int): Observable<EditCommentDetailBean>

    /**
     * Overloaded with the map version below, which hits a different endpoint; Kotlin picks by
     * argument types, so passing a single HashMap<String, String> selects suggestFoldList and
     * VideoCommentNewBean instead of this paged list.
     */
    @GET("/schoolapi/course_main/suggestlist") //课程意见
    fun getSuggestList(@Query("page") page: Int, @Query("limit") limit: Int, @Query("cm_id") cm_id :Int): Observable<VideoCommentBean>

    /**
     * This map holds only strings, unlike the Any-valued maps elsewhere, so numeric ids must be
     * turned into text before they go in; the tourist variant below takes the same map shape.
     */
    @GET("/schoolapi/course_main/suggestFoldList") //课程折叠意见
    fun getSuggestList(@QueryMap map: HashMap<String, String>): Observable<VideoCommentNewBean>

    @GET("/schoolapi/tourist/course_main/suggestFoldList") //课程折叠意见
    fun getTouristSuggestList(@QueryMap map: HashMap<String, String>): Observable<VideoCommentNewBean>

    @GET("/schoolapi/course_main/suggestlabel") //课程意见-评论标签
    fun getSuggestlabel(@Query("cm_id") cm_id: Int): Observable<VideoCommentLabelBean>

    @GET("/schoolapi/tourist/course_main/suggestlabel") //课程意见-评论标签
    fun getTouristSuggestlabel(@Query("cm_id") cm_id: Int): Observable<VideoCommentLabelBean>

    /**
     * score is a Float and goes through string conversion, so 4f is sent as score=4.0 and 4.5f as
     * score=4.5. label_more is one text field, so more than one label has to be combined into that
     * single string before the call.
     */
    @POST("/schoolapi/course_main/submitsuggest") //提交意见
    @FormUrlEncoded
    fun submitSuggest(@Field("cm_id") cm_id: Int, @Field("teache_id") teache_id: Int, @Field("content") content: String, @Field("score") score: Float, @Field("is_anonym") is_anonym: Int, @Field("label_more") label_more: String): Observable<ResultBean>

    @POST("/schoolapi/course_main/submitfeedback") //提交回复
    @FormUrlEncoded
    fun setSubmitfeedback(@Field("cm_id") cm_id: Int, @Field("teache_id") teache_id: Int, @Field("content") content: String): Observable<ResultBean>

    /**
     * The three timing values are sent exactly as passed; nothing here checks that time_length
     * agrees with end_time minus start_time.
     */
    @POST("/schoolapi/course_main/submitplaylog") //记录播放时长
    @FormUrlEncoded
    fun getSubmitPlayLog(@Field("ucm_id") ucm_id: Int, @Field("cm_id") cm_id: Int, @Field("cmd_id") cmd_id: Int, @Field("start_time") start_time: Long, @Field("end_time") end_time: Long, @Field("time_length") time_length: Int): Observable<ResultBean>

    /**
     * getPlayUrl and getPlayAuth take identical id and cm_id fields and both parse into
     * VideoPlayBean; only the path differs.
     */
    @POST("/schoolapi/course_main/getPlayUrl") //视频 讲义 播放接口
    @FormUrlEncoded
    fun getPlayUrl(@Field("id") id: Int, @Field("cm_id") cm_id: Int): Observable<VideoPlayBean>

    @POST("/schoolapi/course_main/getPlayAuth") //视频 讲义 播放接口
    @FormUrlEncoded
    fun getPlayAuth(@Field("id") id: Int, @Field("cm_id") cm_id: Int): Observable<VideoPlayBean>

    @POST("/schoolapi/tourist/course_main/getPlayAuth") //游客视频播放接口
    @FormUrlEncoded
    fun getTouristPlayAuth(@Field("id") id: Int, @Field("cm_id") cm_id: Int): Observable<VideoPlayBean>

    /**
     * Same paging-plus-map pattern as getClassList, but in a form body; a page or limit key in the
     * map would be sent as a second field of that name.
     */
    @POST("/schoolapi/course_main/courseLists") //已参加
    @FormUrlEncoded
    fun getSortClassList(@Field("page") page: Int,@Field("limit") limit: Int,@FieldMap map: HashMap<String, Any>): Observable<SortClassListBean>

    @FormUrlEncoded
    @POST("/schoolapi/index/indexPopout") //首页弹窗
    fun indexPopout(@Field("nix") id: Int=-1): Observable<IndexPopoutBean>

    @FormUrlEncoded
    @POST("/schoolapi/share/courseMinutiaShare") //课程详细分享
    fun getCourseMinutiaShare(@Field("id")id:Int): Observable<ShareCourseMainBean>

    @FormUrlEncoded
    @POST("/schoolapi/share/activeShare") //活跃分享
    fun getActiveShare(@Field("id")id:Int): Observable<ActiveShareBean>

    /**
     * No parameters, so the request is the bare path; nothing in this interface caches the answer,
     * so each subscription asks again.
     */
    @GET("/schoolapi/open") //是否开放
    fun isOpenSchool(): Observable<IsOpenSchoolBean>

    /**
     * This path carries a fixed version segment, unlike the others here; upr_id is sent as nix=-1
     * when omitted. The tourist counterpart below is a parameterless GET returning the same bean.
     */
    @FormUrlEncoded
    @POST("/schoolapi/v5.2.0/index/indexAll") //首页/首页头部数据
    fun collegeIndexAll(@Field("nix")upr_id:Int=-1): Observable<CollegeIndexAllBean>

    @GET("/schoolapi/tourist/indexAll") //首页/首页头部数据
    fun collegeTouristIndexAll(): Observable<CollegeIndexAllBean>

    /**
     * Shares its path with submitCourseOrder, but sends only cm_id and leaves the result typed as
     * Any, so the caller must inspect whatever the converter produces.
     */
    @FormUrlEncoded
    @POST("/schoolapi/order/submitOrder") //提交订单
    fun submitOrder(@Field("cm_id")cm_id:Int): Observable<Any>

    /**
     * Adds a source field with a default, so submitCourseOrder(7) posts cm_id=7&source=A and
     * parses the reply into SubmitOrderBean.
     */
    @FormUrlEncoded
    @POST("/schoolapi/order/submitOrder") //提交订单
    fun submitCourseOrder(@Field("cm_id")cmId:Int,@Field("source")source:String="A"): Observable<SubmitOrderBean>

    @GET("/schoolapi/order/payType") //支付方式
    fun payType(@Query("device")device:String): Observable<PayTypeBean>

    /**
     * Four separate fields: an Int pay_method next to a String pay_type. openid is non-null at the
     * Kotlin level, so a Kotlin caller cannot leave it out.
     */
    @FormUrlEncoded
    @POST("/schoolapi/order/orderPay") //支付方式
    fun payOrder(@Field("order_id")orderId:Int,@Field("pay_method")payMethod:Int, @Field("pay_type")payType:String,@Field("openid")openId:String): Observable<CoursePayBean>

    /**
     * uid is sent as nix with default -1; the same nix=-1 pattern recurs in getMineFileData, both
     * corner-mark calls, getMineLevelData, getMineZbApplyUserAuth, getRecommendCourse and
     * getLectureSort.
     */
    @FormUrlEncoded
    @POST("/schoolapi/user/index") //我的
    fun getMineInfoData(@Field("nix")uid:Int=-1): Observable<CollegeMineInfoBean>

    @FormUrlEncoded
    @POST("/schoolapi/user/studyArchives") //学习档案
    fun getMineFileData(@Field("nix")uid:Int=-1): Observable<MineFileDataBean>

    /**
     * All filtering and paging come through the map, so any page or limit key has to be put in it;
     * an empty map is still accepted and posts an empty form body.
     */
    @FormUrlEncoded
    @POST("/schoolapi/course_main/alreadyStudy") // 我的已报名
    fun getMineCourseList(@FieldMap map: HashMap<String, Any>): Observable<MineCourseListBean>

    /**
     * Both corner-mark calls parse into the same MineCourseConrseMarkBean even though they hit
     * different paths.
     */
    @FormUrlEncoded
    @POST("/schoolapi/CornerMark/courseCornerMark") // 我的-已报名角标
    fun getMineCourseListCornerMark(@Field("nix")uid:Int=-1): Observable<MineCourseConrseMarkBean>

    @FormUrlEncoded
    @POST("/schoolapi/user/myOrder") //我的订单列表
    fun getMineOrderList(@FieldMap map: HashMap<String, Any>): Observable<MineOrderListBean>

    @FormUrlEncoded
    @POST("/schoolapi/CornerMark/orderCornerMark") // 我的-订单角标
    fun getMineOrderListCornerMark(@Field("nix")uid:Int=-1): Observable<MineCourseConrseMarkBean>

    @FormUrlEncoded
    @POST("/schoolapi/user/orderDetails") //我的订单详情
    fun getMineOrderDetailList(@Field("order_id")order_id:Int): Observable<MineOrderDetailBean>

    /**
     * deleteOrder and cancelOrder send the same single order_id field but parse into different
     * beans, so switching a caller between them changes its result handling.
     */
    @FormUrlEncoded
    @POST("/schoolapi/user/delOrder") //删除订单
    fun deleteOrder(@Field("order_id")order_id:Int): Observable<CollegeDeleteOrderBean>

    @FormUrlEncoded
    @POST("/schoolapi/user/cancelOrder") //取消订单
    fun cancelOrder(@Field("order_id")order_id:Int): Observable<CollegeCancelOrderBean>

    /**
     * Keyed by cm_id, not order_id like the neighbouring order calls.
     */
    @FormUrlEncoded
    @POST("/schoolapi/order/orderAffirm") //确认订单
    fun confirmOrder(@Field("cm_id")cmId:Int): Observable<OrderConfirmBean>

    @FormUrlEncoded
    @POST("/schoolapi/teacher/teacherDetail") //讲师详情
    fun getLectureInfo(@Field("id")id:Int): Observable<LecturerInfoBean>

    /**
     * Same paging-plus-map pattern as getLectureList; a duplicate page key in the map is sent
     * twice.
     */
    @FormUrlEncoded
    @POST("/schoolapi/teacher/teacherCourseLists") //讲师课程列表
    fun getLectureCourseList(@Field("page") page:Int,@Field("limit") limit:Int,@FieldMap map: HashMap<String, Any>): Observable<LecturerDetailListBean>

    @FormUrlEncoded
    @POST("/schoolapi/share/study") //学习记录分享
    fun shareStudy(@Field("id")id:Int): Observable<ShareStudyBean>

    @FormUrlEncoded
    @POST("/schoolapi/share/courseMain") //班级详情分享
    fun shareCourseMain(@Field("id")id:Int): Observable<ShareCourseMainBean>

    @GET("/schoolapi/active/activeVerify") //即将上线-check
    fun getActiveVerify(@Query("id") id:Int): Observable<ComingSoonQRBean>

    @POST("/schoolapi/active/userSignUp") //即将上线-报名
    @FormUrlEncoded
    fun ComingSoonEnterName(@Field("id") id: Int): Observable<RequestAllBean>

    @POST("/schoolapi/active/activeDetails") //活动详情
    @FormUrlEncoded
    fun activeDetails(@Field("id") id: Int): Observable<ActiveDetailBean>

    @POST("/schoolapi/index/search") //首页-搜索
    @FormUrlEncoded
    fun getIndexSearch(@Field("title")title:String?): Observable<HomeSearchBean>

    //------------------新版我的
    @FormUrlEncoded
    @POST("/schoolapi/user/getUserLevel") //勋章等级
    fun getMineLevelData(@Field("nix")uid:Int=-1): Observable<MineLevelDataBean>

    @FormUrlEncoded
    @POST("/schoolapi/user/attention") //关注的人列表
    fun getMineAtentionList(@Field("page")page:Int, @Field("limit")limit:Int): Observable<MineAttentionBean>

    @FormUrlEncoded
    @POST("/schoolapi/user/belowStratumTop") //关注他
    fun belowStratumTop(@Field("user_id")user_id:Int,@Field("type")type:Int): Observable<BaseResponseBean>

    /**
     * Retrofit writes fields in parameter order, so the body reads exam_status, limit, page, then
     * title; a null title is dropped rather than sent.
     */
    @FormUrlEncoded
    @POST("/schoolapi/user/exam") //我的考试
    fun getMineExam(@Field("exam_status")examStatus:Int,@Field("limit")limit:Int,@Field("page")page:Int,@Field("title")title:String?): Observable<MineTestBean>

    @FormUrlEncoded
    @POST("/schoolapi/user/userLearnSituation") //员工学习情况
    fun userLearnSituation(@Field("user_id") user_id: Int): Observable<UserLearnSituationBean>

    @FormUrlEncoded
    @POST("/schoolapi/user/userLearnSituationList") //员工学习情况列表
    fun getLearnCourseList(@FieldMap map:HashMap<String, Any>): Observable<MineLearnCourseListBean>

    /**
     * Like getLearnCourseList above, everything, including any paging, travels in the Any-valued
     * map, with Retrofit's null checks on its keys and values.
     */
    @FormUrlEncoded
    @POST("/schoolapi/user/belowStratum") //下级人员情况列表/其实是自己的
    fun getMineServiewProvierList(@FieldMap map:HashMap<String, Any>): Observable<MineServiceProviderBean>

    @FormUrlEncoded
    @POST("/schoolapi/zb/applyUerAuth")
    fun getMineZbApplyUserAuth(@Field("nix")uid:Int=-1): Observable<ZbApplyUserAuthBean>

    @FormUrlEncoded
    @POST("/schoolapi/recommend/recommendCourse") //推荐课程
    fun getRecommendCourse(@Field("nix")uid:Int=-1): Observable<HomeRecommendClassBean>

    @FormUrlEncoded
    @POST("/schoolapi/msg/subordinateRemind") //上级
    fun subordinateRemind(@Field("user_id") user_id: Int): Observable<BaseResponseBean>

    /**
     * Unlike the nix defaults, id defaults to 1, so setUpdateReadStatus() posts id=1.
     */
    @FormUrlEncoded
    @POST("/schoolapi/msg/subordinateRemindReader") //下级
    fun setUpdateReadStatus(@Field("id") id: Int=1): Observable<BaseResponseBean>

    @GET("/schoolapi/paper/getpaperlist") //试卷列表
    fun getpaperlist(@Query("pm_id")pm_id:Int): Observable<ExamPagerListBean>

    /**
     * Keyed by upr_id, while the neighbouring paper list and score list use pm_id and ucm_id.
     */
    @GET("/schoolapi/paper/getpapeidetail") //试卷题目
    fun getPageExamDetail(@Query("upr_id")uprId:Int): Observable<ExamPageDetailBean>

    @GET("/schoolapi/paper/examlist") //学习-考试分数列表
    fun examScoreList(@Query("ucm_id")ucm_id:Int): Observable<ExamScoreListBean>

    /**
     * Both fields default to -1 and can be set by name, so getExamDetails(pm_id = 3) posts
     * pm_id=3&cm_id=-1.
     */
    @FormUrlEncoded
    @POST("/schoolapi/paper/examDetails") //试卷答题/考试分数结果页
    fun getExamDetails(@Field("pm_id")pm_id:Int=-1,@Field("cm_id")cm_id:Int=-1): Observable<ExamDetailsBean>

    /**
     * Defaults upr_id to 0, not -1 like most defaults here, so a bare call posts upr_id=0.
     */
    @FormUrlEncoded
    @POST("/schoolapi/paper/delectPaperRecord") //重新答题
    fun deletePaperRecord(@Field("upr_id")upr_id:Int=0): Observable<DeletePaperRecordBean>

    @FormUrlEncoded
    @POST("/schoolapi/paper/verifypaperpoken") // 验证token
    fun verifyPaperToken(@Field("ucm_id")ucmId: Int,@Field("exam_token")exam_token: String): Observable<VerifyPaperTokenBean>


    /**
     * answer and ucmId are declared as Any, so Retrofit does not expand a collection into repeated
     * fields; each value goes through string conversion as one field. exam_token is passed as a
     * plain string, as in verifyPaperToken.
     */
    @FormUrlEncoded
    @POST("/schoolapi/paper/paperrecord") //提交试卷
    fun paperrecord(@Field("cm_id")cmId:Int,@Field("pm_id")pmId:Int,@Field("answer")answer:Any,@Field("ucm_id")ucmId:Any,@Field("length")length:Int,@Field("exam_token")examToken:String): Observable<SubmitExamBean>

    @GET("/schoolapi/paper/pagetoken") //试卷token
    fun getPageToken(@Query("ucm_id")ucmId:Int): Observable<PageTokenBean>

    @GET("/schoolapi/color/teacherTypeLevelColor") // 讲师状态颜色配置
    fun getTeacherTypesColor(): Observable<TeacherTypesColorBean>

    @GET("/schoolapi/color/courseLevelColor") // 课程状态颜色配置
    fun getCourseLevelColor(): Observable<CourseLevelColorBean>

    @GET("/schoolapi/course_main/materialsFileList") //班级资料
    fun getCourseFileDetail(@Query("cm_id")cm_id:Int): Observable<CourseDownloadMaterialBean>

    /**
     * file_ids is one query parameter, so several ids have to be joined into that one string
     * before the call. The reply is parsed as BaseResponseBean, so this call yields a status body,
     * not file bytes.
     */
    @GET("/schoolapi/course_main/materialsFileDownload") //班级资料
    fun getCourseFileDown(@Query("cm_id")cm_id:Int,@Query("file_ids")file_ids:String): Observable<BaseResponseBean>

    @GET("/schoolapi/course_main/courseCategoryLists") //改版首页顶部分类
    fun getHomeSortData(): Observable<HomeSortBean>

    @FormUrlEncoded
    @POST("/schoolapi/course_main/complain") //投诉
    fun submitComplain( @Field("cm_id")cmId:Int,@Field("content")content:String): Observable<BaseResponseBean>

    /**
     * complainCause reads with GET on its own path, while submitComplain posts the content as a
     * form.
     */
    @GET("/schoolapi/course_main/complaincause") //投诉
    fun complainCause( @Query("cm_id")cmId:Int): Observable<ComplaincauseListBean>

    @FormUrlEncoded
    @POST("/schoolapi/course_main/courseAfterBusiness") //课程后续业务
    fun courseAfterBusiness(@Field("cm_id")cm_id:Int,@Field("type")type:String): Observable<BaseResponseBean>

    @FormUrlEncoded
    @POST("/schoolapi/teacher/teacherSizer") //讲师-分类/teacherSize
    fun getLectureSort( @Field("nix")uid:Int=-1): Observable<LectureSortBean>

    /**
     * A null title is left out of the body; if the map also holds a title key, both are sent.
     * Parses into the same CourseListCountBean as getCourseCount.
     */
    @FormUrlEncoded
    @POST("/schoolapi/teacher/teacherListsCount") //讲师-筛选头/teacherSize
    fun getTeacherCount( @Field("title")title:String?,@FieldMap map: HashMap<String, Any>): Observable<CourseListCountBean>

    /**
     * Paging-plus-map like getLectureCourseList, on a different teacher path and bean.
     */
    @FormUrlEncoded
    @POST("/schoolapi/teacher/teacherLists") //我的-讲师列表
    fun getLectureList(@Field("page") page:Int,@Field("limit") limit:Int,@FieldMap map: HashMap<String, Any>): Observable<LectureListBean>

    @GET("/schoolapi/learn/index") //我的-计划模块/今日计划列表
    fun getLearnIndex(): Observable<LearnIndexBean>

    /**
     * date is sent as the caller formats it; no conversion happens here.
     */
    @GET("/schoolapi/learn/getmonthlist") //月默认今天
    fun getMonthList( @Query("date")date:String): Observable<GetMonthListStudyRecodBean>

    @FormUrlEncoded
    @POST("/schoolapi/share/styleLists") //首次进入学习 选择分享列表
    fun styleLists(@Field("types")types:Int): Observable<CourseStyleLists>

    /**
     * The Kotlin parameter keyword is sent as title, the same query name notesSearch uses on its
     * own path.
     */
    @GET("/schoolapi/learn/getnoteslist") //笔记列表
    fun getnoteslist(@Query("title")keyword:String,@Query("page")page:Int,@Query("limit")limit:Int): Observable<MineNoteListBean>

    @GET("/schoolapi/learn/notesearch") //笔记搜索
    fun notesSearch( @Query("title")title:String,@Query("page")page:Int,@Query("limit")limit:Int): Observable<NotesSearchBean>

    /**
     * The ids are Strings here where other calls use Int; on the wire both are plain form text, so
     * only the Kotlin call site differs.
     */
    @FormUrlEncoded
    @POST("/schoolapi/learn/submitnotes") //提交笔记
    fun submitNotes(@Field("ucm_id") ucm_id: String, @Field("cm_id") cm_id: String, @Field("cmd_id") cmd_id: String, @Field("content") content: String): Observable<ResultBean>

    @FormUrlEncoded
    @POST("/schoolapi/learn/delnotes") //删除笔记
    fun deleteNote( @Field("id")id:Int): Observable<BaseResponseBean>

    @GET("/schoolapi/learn/getnotesdetail") //笔记详情
    fun getnotesdetail( @Query("ucm_id")ucmId:Int,@Query("cm_id")cmId:Int): Observable<NoteDetailListBean>

    @FormUrlEncoded
    @POST("/schoolapi/learn/editnotes") //编辑笔记
    fun editNote(@Field("id") id: Int,@Field("content") content: String): Observable<BaseResponseBean>

    @GET("/schoolapi/course/addStudyCheck") //进入班级学习检查
    fun addStudyCheck( @Query("cm_id")cm_id:Int): Observable<AddStudyCheckBean>

    /**
     * Sends a field named s with default 0, so getHotSearchTag() posts s=0.
     */
    @FormUrlEncoded
    @POST("/schoolapi/course_main/hotSearchGuide") //热搜标签
    fun getHotSearchTag(@Field("s")id:Int=0): Observable<HotSearchGuideBean>
    //-------------------------------------------一周学时-----------------------------------------------------------
    @FormUrlEncoded
    @POST("/schoolapi/user/pointList")
    fun pointList(@Field("page")page: Int, @Field("limit")limit: Int): Flowable<CreditHourListBean>

    /**
     * The parameter named paper_hint fills the type query and defaults to that same text, so
     * usercoursestatus(5, 9) requests ?cm_id=5&ucm_id=9&type=paper_hint.
     */
    @GET("/schoolapi/course_main/usercoursestatus") //轮回播讲状态
    fun usercoursestatus( @Query("cm_id")cm_id:Int, @Query("ucm_id")ucm_id:Int,@Query("type")paper_hint: String="paper_hint"): Observable<UserCourseStatusBean>

    /**
     * The Kotlin id goes out as aid, and the reply parses into the same RequestAllBean that
     * ComingSoonEnterName returns.
     */
    @FormUrlEncoded
    @POST("/schoolapi/index/affirmPopout") //首页弹窗确认
    fun affirmPopout(@Field("aid")id:Int): Observable<RequestAllBean>
}
