/*
 * Gson-filled reply whose data holds one ticket_info, a list of exchange tickets, a ticket count
 * and an order id. TicketInfoBean and its ExtendBean also implement Parcelable, so a ticket can be
 * written to an Android Parcel and rebuilt by a CREATOR that calls the Parcel constructor. The
 * write method and the read constructor must list the fields in the same order and with the same
 * types.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TicketExchangeBean {

    public String error_code;
    public String error_msg;
    public DataBean data;
    public List<?> list;
    public boolean status;

    public static class DataBean {
        public TicketInfoBean ticket_info;
        public List<TicketInfoBean> exchange_ticket_list;
        public int ticket_count;
        public int order_id;

        public static class TicketInfoBean implements Parcelable {

            public int id;
            public String title;
            public String img;
            public double fee;
            public String last_course_time;
            public List<ExtendBean> extend;
            public List<ExtendBean> extend_1;
            public long course_end_time;
            public int max_buy;
            public long course_start_time;
            public String id_number;

            // Selection state; not written to the parcel
            public int isSelect;


            public static class ExtendBean implements Parcelable {

                public String text;
                public String value;

                /**
                 * Reads text and then value, the same order writeToParcel writes them in.
                 */
                protected ExtendBean(Parcel in) {
                    text = in.readString();
                    value = in.readString();
                }

                public ExtendBean() {

                }

                /**
                 * Parcel looks up this public static CREATOR field by name to rebuild instances,
                 * so it must keep this name and these modifiers.
                 */
                public static final Creator<ExtendBean> CREATOR = new Creator<ExtendBean>() {
                    @Override
                    public ExtendBean createFromParcel(Parcel in) {
                        return new ExtendBean(in);
                    }

                    @Override
                    public ExtendBean[] newArray(int size) {
                        return new ExtendBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(text);
                    dest.writeString(value);
                }
            }

            /**
             * Gson uses this no-argument constructor when it builds tickets from JSON.
             */
            public TicketInfoBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes: id, title, course_start_time, img,
             * fee, last_course_time, extend, extend_1, course_end_time, max_buy, id_number.
             * Swapping two reads shifts every later value; for example, reading img before
             * course_start_time would read a long's bytes as a string.
             */
            protected TicketInfoBean(Parcel in) {
                id = in.readInt();
                title = in.readString();
                course_start_time = in.readLong();
                img = in.readString();
                fee = in.readDouble();
                last_course_time = in.readString();

                // readList needs an existing list to append into, and the ExtendBean class loader
                // lets it find ExtendBean.CREATOR for each element; a list that was null when
                // written comes back empty here, not null.
                extend = new ArrayList<>();
                in.readList(extend, ExtendBean.class.getClassLoader());

                extend_1 = new ArrayList<>();
                in.readList(extend_1, ExtendBean.class.getClassLoader());

                course_end_time = in.readLong();
                max_buy = in.readInt();
                id_number = in.readString();
            }

            public static final Creator<TicketInfoBean> CREATOR = new Creator<TicketInfoBean>() {
                @Override
                public TicketInfoBean createFromParcel(Parcel in) {
                    return new TicketInfoBean(in);
                }

                @Override
                public TicketInfoBean[] newArray(int size) {
                    return new TicketInfoBean[size];
                }
            };

            /**
             * Returns 0 because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must stay in step with the Parcel constructor, so a new field has to be written and
             * read at the same position in both. isSelect is skipped, so a rebuilt ticket has
             * isSelect 0.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(title);
                dest.writeLong(course_start_time);
                dest.writeString(img);
                dest.writeDouble(fee);
                dest.writeString(last_course_time);
                dest.writeList(extend);
                dest.writeList(extend_1);
                dest.writeLong(course_end_time);
                dest.writeInt(max_buy);
                dest.writeString(id_number);
            }
        }
    }

}
