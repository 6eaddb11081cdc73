package com.example.commonlib.dialog.nicedialog;

/**
 * @description: 通用窗口按钮回调接口
 */
public interface CommonBtnListener {
    /**
     * 取消事件(左按钮)
     *
     * @param whichDialog 哪个dialog
     */
    void cancel(BaseNiceDialog whichDialog);

    /**
     * 同意事件(右按钮)
     *
     * @param whichDialog 哪个dialog
     */
    void agree(BaseNiceDialog whichDialog);
}
