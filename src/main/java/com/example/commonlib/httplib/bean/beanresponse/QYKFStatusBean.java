/*
 * Holds an integer status code and reports which mode it selects.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

/**
 * 企业客服初始化返回值
 */
public class QYKFStatusBean extends BaseResponseBean{
    /**
     * 返回码
     * 0	机器人
     * 1	人工
     */
   public int data;

   /**
    * Any value other than 1 returns true, including the default 0 and values such as 2.
    */
   public boolean isRobotFirst(){
      return data!=1;
   }
}
