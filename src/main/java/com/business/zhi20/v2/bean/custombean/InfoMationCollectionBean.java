/*
 * One step in an information-collection flow: a string code, a step number, the step's display
 * name and whether it is currently selected.
 */
package com.business.zhi20.v2.bean.custombean;

public class InfoMationCollectionBean {

    private String code;

    private int step;

    private String stepName;

    private boolean isSelect;

    /**
     * All four values are stored as given; each one has a setter, so none of them is fixed after
     * construction.
     */
    public InfoMationCollectionBean(String code,int step, String stepName, boolean isSelect) {
        this.code = code;
        this.step = step;
        this.stepName = stepName;
        this.isSelect = isSelect;
    }

    public String getCode() {
        return code;
    }

    public int getStep() {
        return step;
    }

    public String getStepName() {
        return stepName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }
}
