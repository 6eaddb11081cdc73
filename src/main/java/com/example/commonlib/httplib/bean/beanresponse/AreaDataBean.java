/*
 * Holds a four-level tree of named nodes that each carry an id: DataBean holds ChildrenBeanXX
 * children, those hold ChildrenBeanX, and those hold leaf ChildrenBean entries with no further
 * list.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class AreaDataBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Child lists stay null when never assigned, so a walk over the tree should check each
         * level before iterating.
         */
        private List<ChildrenBeanXX> children;
        private int id;
        private String name;

        public List<ChildrenBeanXX> getChildren() {
            return children;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Only this second level implements IPickerViewData, so only its nodes can go straight
         * into the picker; getPickerViewText supplies the label.
         */
        public static class ChildrenBeanXX implements Serializable, IPickerViewData {

            private List<ChildrenBeanX> children;
            private int id;
            private String name;

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            public static class ChildrenBeanX implements Serializable {

                private List<ChildrenBean> children;
                private int id;
                private String name;

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Leaf level: id and name only, with no children list.
                 */
                public static class ChildrenBean implements Serializable {

                    private int id;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
