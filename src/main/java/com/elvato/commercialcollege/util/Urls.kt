/*
 * Collects the relative request paths for server calls as compile-time string constants, each
 * beginning with /schoolapi/ and carrying no scheme or host, so a base address must be put in
 * front before a request can be made. Several endpoints come in pairs: the tourist form inserts
 * /tourist/ right after /schoolapi/ and otherwise repeats the other path, so editing one side of a
 * pair means checking the other. Because every member is a const val, Kotlin inlines each string
 * into its callers at compile time, and a changed value only takes effect in code compiled after
 * the change.
 */
package com.elvato.commercialcollege.util

/**
 * Each value is a complete path on its own, and nothing in this object joins segments or
 * normalises case. Mixed casings such as CornerMark, courseLists and getdetail are therefore kept
 * exactly as written, and a new constant needs its full path spelled out the same way.
 */
object Urls {

    //首页-分类
    const val COURSE_CATEGORY_LIST = "/schoolapi/course_main/courseCategoryLists"
    //全部课程-课程列表
    const val HOME_SORT_CLASS = "/schoolapi/course_main/courseLists"
    //全部课程
    const val ALL_CLASS = "/schoolapi/course_main/index"
    //全部课程-分类
    const val ALL_CLASS_SORT = "/schoolapi/course_main/coursecategory"
    //讲师-分类展示
    const val LECTURE_SORT = "/schoolapi/teacher/teacherSizer"
    //讲师-讲师列表
    const val LECTURE_LIST = "/schoolapi/teacher/teacherLists"
    //讲师-讲师数量
    const val TEACHER_COUNT = "/schoolapi/teacher/teacherListsCount"
    //讲师-讲师颜色
    const val TEACHER_TYPES_COLOR = "/schoolapi/color/teacherTypeLevelColor"
    //个人中心-个人信息
    const val MINE_INFO_DATA = "/schoolapi/user/index"
    //个人中心-我的考试（考试列表）
    const val MINE_EXAM = "/schoolapi/user/exam"
    //个人中心-考试（考试详情）
    const val EXAM_DETAIL_BEAN = "/schoolapi/paper/examDetails"
    //个人中心我的笔记（笔记列表）
    const val MINE_NOTE_LIST = "/schoolapi/learn/getnoteslist"
    //个人中心我的笔记（笔记列表详情）
    const val NOTE_DETAIL_LIST = "/schoolapi/learn/getnotesdetail"
    //搜索笔记
    const val NOTES_SEARCH = "/schoolapi/learn/notesearch"
    //我的-笔记月筛选
    const val GET_MONTH_LIST = "/schoolapi/learn/getmonthlist"
    //个人中心-删除笔记
    const val DELETE_NOTE = "/schoolapi/learn/delnotes"
    //个人中心-编辑笔记
    const val EDITE_NOTE = "/schoolapi/learn/editnotes"
    //已学习-学习计划列表
    const val LEARN_INDEX = "/schoolapi/learn/index"
    /**
     * Home page data. This is the only path in this object with a version segment. Its tourist
     * counterpart COLLEGE_TOURIST_INDEX_All also drops the index segment, so that pair cannot be
     * turned into one another just by inserting or removing /tourist/.
     */
    const val COLLEGE_INDEX_All = "/schoolapi/v5.2.0/index/indexAll"
    //游客首页
    const val COLLEGE_TOURIST_INDEX_All = "/schoolapi/tourist/indexAll"
    //课程详情
    const val COURSE_MAIN = "/schoolapi/share/courseMain"
    //课程详情信息
    const val GET_CLASS_DETAIL = "/schoolapi/course_main/getdetail"
    /**
     * Tourist form of GET_CLASS_DETAIL, built by inserting /tourist/ after /schoolapi/ and keeping
     * the tail course_main/getdetail unchanged. A change to that tail has to be made in both
     * constants to keep the pair aligned.
     */
    const val TOURIST_GET_CLASS_DETAIL = "/schoolapi/tourist/course_main/getdetail"
    //提交笔记
    const val SUBMIT_NOTES = "/schoolapi/learn/submitnotes"
    //课程数量
    const val COURSE_COUNT = "/schoolapi/course_main/listcount"
    //学习打卡
    const val ADD_STUDY_CHECK = "/schoolapi/course/addStudyCheck"
    //推荐课程
    const val RECOMMEND_COURSE = "/schoolapi/recommend/recommendCourse"
    //课程点播播放地址
    const val GET_PLAY_URL = "/schoolapi/course_main/getPlayUrl"
    //课程点播VIDEOId
    const val GET_PLAY_AUTH = "/schoolapi/course_main/getPlayAuth"
    /**
     * Tourist form of GET_PLAY_AUTH, built the same way with /tourist/ after /schoolapi/.
     * GET_PLAY_URL next to it has no tourist form in this object, so it has only the one path.
     */
    const val TOURIST_GET_PLAY_AUTH = "/schoolapi/tourist/course_main/getPlayAuth"
    //课程多级目录
    const val CATALOG_DETAIL = "/schoolapi/course_main/catalogDetail"
    //考试-试卷列表
    const val GET_PAPER_LIST = "/schoolapi/paper/getpaperlist"
    //考试-获取试卷
    const val GET_EXAM_DETAIL = "/schoolapi/paper/getpapeidetail"
    //考试-获取token
    const val PAGE_TOKEN = "/schoolapi/paper/pagetoken"
    //考试-验证token
    const val VERIFY_PAGE_TOKEN = "/schoolapi/paper/verifypaperpoken"
    //考试-提交记录
    const val PAPERRECORD = "/schoolapi/paper/paperrecord"
    // 删除考试记录
    const val DELETE_PAPER_RECORD = "/schoolapi/paper/delectPaperRecord"
    //课程等级标识
    const val COURSE_LEVEL_COLOR = "/schoolapi/color/courseLevelColor"
    //课程资料
    const val COURSE_MATERIALS = "/schoolapi/course_main/materialsFileList"
    //课程资料下载
    const val COURSE_MATERIALS_DOWN = "/schoolapi/course_main/materialsFileDownload"
    //考试分数列表
    const val SCORE_EXAM_LIST = "/schoolapi/paper/examlist"
    //课程收藏
    const val COURESE_COLLECT = "/schoolapi/course_main/coursecollect"
    //课程状态获取
    const val COURESE_USER_STATUS = "/schoolapi/course_main/usercoursestatus"
    //投诉原因
    const val COMPLAIN_CAUSE = "/schoolapi/course_main/complaincause"
    //投诉
    const val SUBMIT_COMPLAIN = "/schoolapi/course_main/complain"
    //提交订单
    const val SUBMIT_ORDER = "/schoolapi/order/submitOrder"
    //获取可支付方式
    const val PAY_TYPE = "/schoolapi/order/payType"
    //热门搜索指引词
    const val HOT_SEARCH_GUIDE = "/schoolapi/course_main/hotSearchGuide"
    //购买记录
    const val ORDER_CONFIRM = "/schoolapi/order/orderAffirm"
    //订单确定
    const val ORDER_PAY = "/schoolapi/order/orderPay"
    //首页弹窗
    const val INDEX_POPOUT = "/schoolapi/index/indexPopout"
    //弹窗领取确认
    const val AFFIRM_POPOUT = "/schoolapi/index/affirmPopout"
    //搜索
    const val INDEX_SEARCH = "/schoolapi/index/search"
    //课程活动-详情
    const val ACTIVE_DETAILS = "/schoolapi/active/activeDetails"
    //课程活动-上传昵称
    const val ACTIVE_DETAILS_ENTER_NAME = "/schoolapi/active/userSignUp"
    //个人中心-我的学习记录
    const val SCHOOLAPI_USER_ALREADYSTUDY = "/schoolapi/course_main/alreadyStudy"
    //个人中心-我的学习情况（学习档案）
    const val SCHOOLAPI_USER_STUDYARCHIVES = "/schoolapi/user/studyArchives"
    //个人中心-用户课程学习，考试，任务 记录
    const val SCHOOLAPI_USER_LEARN_ALREADYSTUDY = "/schoolapi/user/userLearnSituationList"
    //个人中心-我的学习情况（学期情况）
    const val SCHOOLAPI_USER_LEVEL = "/schoolapi/user/getUserLevel"
    //个人中心-获取下级服务商列表
    const val SCHOOLAPI_USER_SERVICE_PROVIDER = "/schoolapi/user/belowStratum"
    //个人中心-获取上级服务商
    const val BELOW_STRATUM_TOP = "/schoolapi/user/belowStratumTop"
    //个人中心-提醒下级
    const val SUBORDINATE_REMIND = "/schoolapi/msg/subordinateRemind"
    //个人中心-获取我的订单列表
    const val SCHOOLAPI_USER_ORDER_ALREADYSTUDY = "/schoolapi/user/myOrder"
    //个人中心-删除我的订单
    const val SCHOOLAPI_DELETE_ORDER = "/schoolapi/user/delOrder"
    //点赞
    const val SCHOOLAPI_USER_ATTENTION = "/schoolapi/user/attention"
    //个人中心-获取订单详情
    const val SCHOOLAPI_USER_ORDER_DETAIL_ALREADYSTUDY = "/schoolapi/user/orderDetails"
    //个人中心-取消订单
    const val SCHOOLAPI_CANCEL_ORDER = "/schoolapi/user/cancelOrder"
    //个人中心-获取/判断学习整理
    const val USER_LEARN_SITUATION = "/schoolapi/user/userLearnSituation"
    //个人中心-底部按钮文案
    const val SCHOOLAPI_CORNERMARK_ORDERCORNERMARK = "/schoolapi/CornerMark/orderCornerMark"
    //educate_school_open表
    //是否开启schoolapi
    const val IS_OPEN_SCHOOLAPI = "/schoolapi/open"
    //educate_school_config表
    //角标是否显示
    const val SCHOOLAPI_CORNERMARK_COURSECORNERMARK = "/schoolapi/CornerMark/courseCornerMark"
    //获取积分列表信息
    const val USER_POINT_LIST = "/schoolapi/user/pointList"
    //获取分享相关的图文信息
    const val COLLEGE_COURSE_MINUTIA_SHARE = "/schoolapi/share/courseMinutiaShare"
    //课程活动-校验-分享
    const val COLLEGE_ACTIVE_VERIFY = "/schoolapi/active/activeVerify"
    //课程活动-详情-分享
    const val COLLEGE_ACTIVE_SHARE = "/schoolapi/share/activeShare"
    //获取学习举措
    const val STYLE_LISTS = "/schoolapi/share/styleLists"
    //获取班组分享加入信息
    const val SHARE_STUDY = "/schoolapi/share/study"
    //获取用户申请状态
    const val MINE_ZB_APPLYUSER_AUTH = "/schoolapi/zb/applyUerAuth"
    //主讲课程列表
    const val LECTURER_DETAIL_LIST = "/schoolapi/teacher/teacherCourseLists"
    //讲师详情
    const val LECTURER_DETAIL_INFO = "/schoolapi/teacher/teacherDetail"
    //课程售后申请业务列表
    const val AFTERBUSINESS = "/schoolapi/course_main/courseAfterBusiness"
    //课程详情下面间隔10秒钟的建议的扁平化列表数据
    const val GET_SUGGEST_LIST_NEW = "/schoolapi/course_main/suggestFoldList"
    /**
     * Tourist form of GET_SUGGEST_LIST_NEW. The tail keeps the camelCase suggestFoldList, while
     * the neighbouring suggestion paths such as suggestinfo, suggestlabel and suggestlist are all
     * lowercase, so copying the tail is safer than retyping it.
     */
    const val TOURIST_GET_SUGGEST_LIST_NEW = "/schoolapi/tourist/course_main/suggestFoldList"
    //根据课程id请求日志回传信息,用来接收一些给推荐系统几遍用的数据
    const val SET_SUBMIT_FEEDBACK = "/schoolapi/course_main/submitfeedback"
    //课程视频播放进行中请求的视频下面间隔20秒钟的建议类表信息
    const val GET_SUGGEST_INFO = "/schoolapi/course_main/suggestinfo"
    //软件首次进入匹配到关键词，四参数接口后，进入详情，匹配对应的标签
    const val GET_SUGGEST_LABLE = "/schoolapi/course_main/suggestlabel"
    /**
     * Tourist form of GET_SUGGEST_LABLE. Of the suggestion endpoints, only suggestFoldList and
     * suggestlabel have tourist forms here. GET_SUGGEST_INFO, GET_SUGGEST_LIST, SUBMIT_SUGGEST,
     * SET_SUBMIT_FEEDBACK and GET_SUBMIT_PLAY_LOG exist only in their non-tourist form.
     */
    const val TOURIST_GET_SUGGEST_LABLE = "/schoolapi/tourist/course_main/suggestlabel"
    //拿到数据关键词（文字）后，匹配到最大相关文字，进行提交，得到标签id这一算法提交下接口给个。
    const val GET_SUGGEST_LIST = "/schoolapi/course_main/suggestlist"
    //提交建议
    const val SUBMIT_SUGGEST = "/schoolapi/course_main/submitsuggest"
    //课程视频开始播放（点播和回放）以及结束都上报一个接口接收播放时长、从哪个从哪个位置播放那些数据
    const val GET_SUBMIT_PLAY_LOG = "/schoolapi/course_main/submitplaylog"
}
