package com.elvato.commercialcollege.enum_

/**
 * 考试题型: code 是接口返回的题目 types, msg 是题型名称
 */
enum class ExamSelectEnum(val code: Int, val msg: String) {
    SIGNLE_CHOICE(1, "单选题"),
    JUDGE_TOPIC(2, "判断题"),
    MULTIPLE_CHOICE(3, "多选题")
}
