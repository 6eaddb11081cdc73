package com.example.commonlib.dialog;

/**
 * 交易记录类型选择：与 LiveBalanceFlowDialog 相同（getInstance、setUpdateTranRecord、UpdateTranRecord 都继承自它）
 */
public class TransactionRecordSelectDialog extends LiveBalanceFlowDialog {
}
