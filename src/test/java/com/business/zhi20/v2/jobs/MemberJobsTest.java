/*
 * Robolectric tests that drive the member tab, the member list, search, detail, profile and remark
 * screens, the retail customer's upgrade purchase, the group-buy order and the provider's change
 * to retail customer. Each test sets the logged-in user with user or retailCustomer and scripts
 * the backend's answers with backend.set. It then marks the request count, presses views by id
 * name or taps them by text, and follows each started activity with next. The checks cover shown
 * texts, view geometry and the request bodies sent after the mark. Two private helpers support
 * this: identity samples a row picture's colour while Glide loads it, and dragUp plays a finger
 * drag on the member list.
 */
package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.member.MemberListActivity;
import com.business.zhi20.v2.member.MemberProfileActivity;
import com.business.zhi20.v2.member.MemberSearchActivity;
import com.business.zhi20.v2.member.MemberShipDetailActivity;
import com.business.zhi20.v2.member.MemberShipDetailPersonnelTotalListActivity;
import com.business.zhi20.v2.member.MemberShipDetailRemarkClientActivity;
import com.business.zhi20.v2.member.MemberUpgradePathActivity;
import com.business.zhi20.v2.view.convergePay.AllOrderPayActivity;
import com.business.zhi20.v2.workbench.sales_revenue.ServiceShipmentActivity;
import com.business.zhi20.v2.view.mine.activity.ApplyToUserChangeActivity;
import com.business.zhi20.v2.view.mine.activity.SettingsActivity;
import com.business.zhi20.v2.view.mine.upgradeProvider.IdentitySuitConfirmBookingActivity;
import com.business.zhi20.v2.view.mine.upgradeProvider.SelectIdentitySetActivity;
import com.business.zhi20.v2.view.mine.upgradeProvider.SelectRetailIdentityActivity;
import com.business.zhi20.v2.view.newMall.RetailApplyServiceUnpaidOrderParticularsActivity;
import com.business.zhi20.v2.view.newMall.RetailBuyGroupOrderConfirmationActivity;
import com.example.commonlib.commonutil.SpUtils;

import org.junit.Test;

/** The member tab, a member's detail, upgrading a retail customer to provider and changing identity. */
public class MemberJobsTest extends WorkMemberPromoteBase {

    /** The user the server knows: a retail customer who may move up to provider (GET /api/users and the Mine tab's own call). */
    private void retailCustomer() {
        // User type 2 at level 0 goes into the local login cache, so the screens treat the user as
        // a retail customer before any server answer arrives.
        user(2, 0);
        // One field list serves both answers below, so the user the server reports matches on both
        // calls; can_up_to_provider set to 1 is what lets the upgrade entry on Mine proceed.
        String user = "\"id\":10001,\"username\":\"张小明\",\"phone\":\"13800138000\",\"user_type\":2,\"level_id\":0,\"retail_level\":1,\"can_up_to_provider\":1";
        // The profile call gets the user directly under data, while the Mine tab's all_user call
        // expects it nested under data.users; sharing the string keeps both in step.
        backend.set("GET", "/api/users", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{" + user + "}}");
        // The envelope matches the others: status true, error_code "000000", with the user fields
        // nested one level deeper.
        backend.set("GET", "/api/user/all_user", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"users\":{" + user + "}}}");
    }

    /** The member tab shows the member statistics; a figure opens the member list, pinned members first; a member is pinned. */
    @Test
    public void memberCenterListsAndPinsMembers() throws Exception {
        // Type 1 at level 5 logs in a provider, the role whose member tab shows the statistics
        // this test reads.
        user(1, 5);
        // Requests are counted from here, so paths(from) sees only what opening the member tab
        // sends, not the login's calls.
        int from = backend.requests().size();
        MainActivity main = mainOnTab("rlt_member_frag");
        // Showing the tab must fetch the member centre's index; the match is on the method and
        // path string alone.
        assertTrue(paths(from).contains("GET /api/data_system/workbench/user_core/index"));
        // The texts are passed as the failure message so a failed run prints what the screen
        // actually showed.
        assertTrue(texts(main), texts(main).contains("会员中心") && texts(main).contains("会员总数") && texts(main).contains("广东省"));
        // Both arrays are reused on every pass and filled by getLocationInWindow with window x at
        // 0 and y at 1.
        int[] above = new int[2], below = new int[2];
        // Each pair must have a non-zero width and the lower label must start at or below the
        // upper label's bottom. For example, an upper label at y 300 that is 40 px tall needs the
        // lower label at y 340 or more.
        for (String[] rows : new String[][]{{"服务商合计", "一级服务商"}, {"一级服务商", "零售会员合计"}, {"· 潜在会员分析", "· 零售会员分析"}}) {  // rows one under another, each as wide as its words
            View upper = text(main, rows[0]), lower = text(main, rows[1]);
            upper.getLocationInWindow(above);
            lower.getLocationInWindow(below);
            assertTrue(rows[1] + " at " + below[1] + ", " + lower.getWidth() + " px wide", upper.getWidth() > 0 && lower.getWidth() > 0 && below[1] >= above[1] + upper.getHeight());
        }
        // The arrow's drawable, width and position are checked before it is pressed, so an arrow
        // that is present but empty or zero-wide fails here rather than after the tap.
        ImageView orderArrow = view(main, "tool_icon");  // the customer orders' arrow, beside 查看全部
        // The 查看全部 text is looked up in the arrow's own parent and must end at or before the
        // arrow's left edge, which places it beside the arrow on the left.
        assertTrue(orderArrow.getDrawable() != null && orderArrow.getWidth() > 0 && ((View) orderArrow.getParent()).findViewById(id("tool_allText")).getRight() <= orderArrow.getLeft());
        press(main, "tool_icon");
        // The order list is matched by class name as a string, read from the intent Robolectric
        // recorded as the next start.
        assertEquals("com.business.zhi20.v2.view.mine.orderlist.activity.DistributionOrderListActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(main, "出货统计");  // the customer tools (the other way into the workbench's shipment tool)
        assertEquals(ServiceShipmentActivity.class, next().getClass());

        // Tapping the 会员总数 figure is what opens the member list; the figure's label is the tap
        // target.
        tap(main, "会员总数");
        Activity list = next();
        assertEquals(MemberListActivity.class, list.getClass());
        String shown = texts(list);
        // The count line, the order of the first two members' names and a 取消置顶 for the pinned row
        // together show that pinned members are listed first.
        assertTrue(shown, shown.contains("会员数：3") && shown.indexOf("李四") < shown.indexOf("王五") && shown.contains("取消置顶"));
        View row = view(list, "layout_all");
        // Compared against the decor view's height, so a row that stretched to fill the window
        // fails.
        assertTrue("a member row fits the screen: " + row.getHeight() + " px", row.getHeight() < list.getWindow().getDecorView().getHeight());
        View stockName = view(list, "fl_name"), stockNum = view(list, "fl_num");  // 李四's stock: name and number on one line
        // The same top and the name ending before the number keep the stock name and its figure on
        // one line.
        assertTrue(stockName.getTop() == stockNum.getTop() && stockName.getRight() <= stockNum.getLeft());
        // The expected run joins the row's texts with " | ", as texts reports them, so this checks
        // a single member's figures in order: name, pin, copy, month and total purchases, then
        // team size.
        assertTrue(texts(list), texts(list).contains("赵六 | 置顶 | 复制手机号 | 本月进货(元) | 680 | 累计进货(元) | 5200 | 下级人数 | 0"));  // each member his own figures
        press(list, "phoneCopeText");  // the pinned member's 复制手机号
        // The copied number is read back from the clipboard's primary clip, first item.
        assertEquals("13900000021", ((android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // The mark moves here so the filter check below only sees requests sent after the filter
        // is applied.
        from = backend.requests().size();
        tap(list, "会员类型");  // the filter: its options, then 确定 asks again with them
        tap(list, "服务商");
        tap(list, "确定");
        // The list call sends a JSON body; picking the provider option must become one screen_arr
        // entry with code user_type and value "1".
        assertTrue(sent(from, "POST /api/data_system/workbench/user_core/list"), sent(from, "POST /api/data_system/workbench/user_core/list").contains("\"screen_arr\":[{\"code\":\"user_type\",\"value\":\"1\"}]"));
        tapRow(list, "王五", "layout_all");
        Activity detail = next();
        assertEquals(MemberShipDetailActivity.class, detail.getClass());
        // The detail call, unlike the list, sends a form body; user_id=22 ties the tapped row to
        // the detail that was asked for.
        assertTrue(sent(from, "POST /api/data_system/workbench/user_core/detail").contains("user_id=22"));
        assertTrue(texts(detail), texts(detail).contains("王五") && !texts(detail).contains("李四"));
        // Another member's stock total must not appear, so the screen shows the detail fetched for
        // this member rather than leftover data.
        assertTrue(texts(detail), texts(detail).contains("下级服务商5位") && !texts(detail).contains("3600.00"));  // his own 客户画像
        assertTrue(texts(detail), texts(detail).contains("普通会员") && texts(detail).contains("湖南省"));  // level and province rows by name
        View total = view(detail, "retail_total_num"), unit = view(detail, "retail_text");
        // contentEquals compares the unit's CharSequence with "位" without converting it; equal
        // tops and the total ending before the unit keep them on one line.
        assertTrue(total.getTop() == unit.getTop() && total.getRight() <= unit.getLeft() && "位".contentEquals(((TextView) unit).getText()));  // 18 位, one line

        press(detail, "into_all");  // 查看全部, as the home data's channel_servicer_list says, lists the member's providers
        Activity all = next();
        assertEquals(MemberShipDetailPersonnelTotalListActivity.class, all.getClass());
        // The list of the member's providers is fetched for the same user_id the detail was opened
        // with.
        assertTrue(sent(from, "POST /api/data_system/workbench/user_core/detail_user_analysis_list").contains("user_id=22"));
        assertTrue(texts(all), texts(all).contains("孙八") && texts(all).contains("王五") && !texts(all).contains("取消"));
        android.support.v7.widget.RecyclerView members = view(all, "memberList");
        // Scrolling to the last adapter position is what triggers the load-more; settle then lets
        // that request and its answer run.
        members.scrollToPosition(members.getAdapter().getItemCount() - 1);  // scrolled to the end, the list asks for page 2
        settle();
        // The second request must carry page=2, so paging moves on from the first page.
        assertTrue(sent(from, "POST /api/data_system/workbench/user_core/detail_user_analysis_list").contains("page=2"));
        // The adapter still holds 2 entries after page 2 arrives, so the second page adds no
        // member a second time.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) members.getAdapter()).getData().size());  // page 2 repeats no one
        type(all, "search_edit", "孙");
        press(all, "search_cancel");
        // Cancel must empty the search box, not just hide the keyboard.
        assertEquals("", ((EditText) view(all, "search_edit")).getText().toString());
        // The detail activity is still alive under the later screens, so its stock tab can be
        // tapped and read here.
        tap(detail, "库存分析");
        assertTrue(texts(detail), texts(detail).contains("库存偏低"));  // his own stock
    }

    /** Pinning a member sends it to the server and moves it up; refreshing the member center clears the server's cache first. */
    @Test
    public void pinAMemberAndRefreshTheCenter() throws Exception {
        user(1, 5);
        Activity list = open(MemberListActivity.class, new android.content.Intent(app, MemberListActivity.class));
        int from = backend.requests().size();
        // tapRow taps the 置顶 control in a member row; the row's id is sent as top_user_id.
        tapRow(list, "置顶", "pinnedText");
        assertTrue(sent(from, "POST /api/data_system/workbench/user_core/set_top").contains("top_user_id=22"));
        // The pinned row now offers 取消置顶, so the list was redrawn after the server accepted the
        // pin.
        assertTrue(texts(list), texts(list).contains("王五 | 取消置顶"));

        // failure builds a refusing answer carrying this message; the same action is repeated
        // under it.
        backend.set("POST", "/api/data_system/workbench/user_core/set_top", failure("置顶人数已达上限"));
        tapRow(list, "置顶", "pinnedText");
        // The server's message must reach the user as a toast, word for word.
        assertEquals("置顶人数已达上限", toast());

        MainActivity main = mainOnTab("rlt_member_frag");
        from = backend.requests().size();
        press(main, "updateTx");
        // The exact list fixes the order: the cache is cleared before the index is fetched again,
        // and nothing else is sent.
        assertEquals("[POST /api/data_system/workbench/clear_cache, GET /api/data_system/workbench/user_core/index]", paths(from).toString());
    }

    /** The search finds members by name and opens one. */
    @Test
    public void searchMembers() throws Exception {
        user(1, 5);
        Activity list = open(MemberListActivity.class, new android.content.Intent(app, MemberListActivity.class));
        // The search icon's parent must also hold the word 搜索, so the icon is labelled where it
        // sits.
        assertTrue(withText((View) view(list, "iv_search_data").getParent(), "搜索") != null);
        press(list, "iv_search_data");
        Activity search = next();
        assertEquals(MemberSearchActivity.class, search.getClass());
        int from = backend.requests().size();
        EditText box = view(search, "search_edit");
        // 取消 is expected to be absent while the box is still empty.
        assertFalse(texts(search), texts(search).contains("取消"));  // 取消 shows once there is text
        box.setText("王五");
        // back, the box and cancel must share the box's parent row.
        View row = (View) box.getParent(), back = view(search, "iv_left_data"), cancel = view(search, "search_cancel");
        // Left to right the order is back, box, cancel, all inside the row's width, and the row
        // ends above the refresh layout.
        assertTrue(back.getParent() == row && cancel.getParent() == row && back.getRight() <= box.getLeft() && box.getRight() <= cancel.getLeft()
                && cancel.getRight() <= row.getWidth() && row.getBottom() <= view(search, "refreshLayout").getTop());  // one top row above the refresh layout
        // The search runs from the keyboard's action key, not from a button; settle lets the
        // request go out.
        pressKeyboardAction(box);
        settle();
        // The search is a form body with the typed name and page 1.
        assertTrue(sent(from, "POST /api/data_system/workbench/user_core/search_list").contains("search_name=王五&page=1"));
        assertTrue(texts(search), texts(search).contains("昨天浏览商品"));  // his recent activity, as in the member list
        // Tapping the first history entry opens that member's detail.
        tapItem(search, "history_list", 0);
        assertEquals(MemberShipDetailActivity.class, next().getClass());
        press(search, "search_cancel");
        View del = view(search, "imgDel"), word = withText((View) del.getParent(), "清空");  // 清空 right beside it
        // 清空 must start at or right of the delete icon and overlap it vertically, which puts it on
        // the icon's line.
        assertTrue(word != null && word.getLeft() >= del.getRight() && word.getTop() < del.getBottom() && word.getBottom() > del.getTop());
        press(search, "imgDel");  // clears the history
        // Emptying the history leaves the flow layout with no children at all.
        assertEquals(0, ((android.view.ViewGroup) view(search, "flowLayout")).getChildCount());
        press(search, "iv_left_data");
        assertTrue(search.isFinishing());
    }

    /** A member's detail, followed; its profile; the remark saved; the upgrade path. */
    @Test
    public void memberDetailProfileRemarkAndUpgradePath() throws Exception {
        user(1, 5);
        // The member id travels as the String extra userId, here "21".
        Activity detail = open(MemberShipDetailActivity.class, new android.content.Intent(app, MemberShipDetailActivity.class).putExtra("userId", "21"));
        assertTrue(texts(detail), texts(detail).contains("所属KA：华南KA") && texts(detail).contains("客户画像") && texts(detail).contains("下级服务商12位"));
        int from = backend.requests().size();
        // Following sends submit_focus for the same user_id and flips the button to 取消关注.
        press(detail, "btn_followText");
        assertTrue(sent(from, "POST /api/data_system/workbench/user_core/submit_focus").contains("user_id=21"));
        assertTrue(texts(detail).contains("取消关注"));

        press(detail, "messageLayout");
        Activity profile = next();
        assertEquals(MemberProfileActivity.class, profile.getClass());
        assertTrue(texts(profile), texts(profile).contains("重点客户，每月补货") && texts(profile).contains("升级路径"));
        // The arrow is looked up in the 升级路径 label's own parent, so it must belong to that row.
        ImageView pathArrow = ((View) text(profile, "升级路径").getParent()).findViewById(id("listIcon"));
        assertTrue(pathArrow.isShown() && pathArrow.getDrawable() != null && pathArrow.getWidth() > 0);
        View realName = text(profile, "实名认证"), pathRow = text(profile, "升级路径");
        int[] upper = new int[2], lower = new int[2];
        realName.getLocationInWindow(upper);
        pathRow.getLocationInWindow(lower);
        // The window y positions are compared as in the member tab: the second row starts at or
        // below the first row's bottom.
        assertTrue(realName.getWidth() + " / " + pathRow.getWidth() + " px", realName.getWidth() > 0 && pathRow.getWidth() > 0 && lower[1] >= upper[1] + realName.getHeight());  // the profile's rows one under another

        press(profile, "remark_layout");
        Activity remark = next();
        assertEquals(MemberShipDetailRemarkClientActivity.class, remark.getClass());
        // Each field's clear key is found by adding _clear to the field's id name; it must share
        // the field's parent, sit at or right of its edge and have no 清空 word beside it.
        for (String field : new String[]{"edit_name", "edit_content"}) {  // each clear key at the end of its own field's row, no word beside it
            View key = remark.findViewById(id(field + "_clear")), box = remark.findViewById(id(field));
            assertTrue(field, key.getParent() == box.getParent() && key.getLeft() >= box.getRight() && withText((View) key.getParent(), "清空") == null);
        }
        type(remark, "edit_name", "老王");
        from = backend.requests().size();
        press(remark, "tv_manager");
        // sent returns the bodies of matching requests since the mark as one string, searched with
        // contains.
        String body = sent(from, "POST /api/data_system/workbench/user_core/submit_remark");
        // Only the name was typed; the remark text in the body is the one the profile loaded, sent
        // back unchanged.
        assertTrue(body, body.contains("name=老王") && body.contains("remark=重点客户，每月补货") && body.contains("user_id=21"));
        // Saving finishes the remark screen on success.
        assertTrue(remark.isFinishing());
        // After saving, the profile fetches information_detail again so it shows the new remark.
        assertTrue(paths(from).contains("POST /api/data_system/workbench/user_core/information_detail"));  // the profile reloads

        tap(profile, "升级路径");
        Activity path = next();
        assertEquals(MemberUpgradePathActivity.class, path.getClass());
        assertTrue(texts(path), texts(path).contains("升级为二级服务商"));

        // A second detail for user 23 opens alongside the first, to check a member with no
        // providers under him.
        Activity retail = open(MemberShipDetailActivity.class, new android.content.Intent(app, MemberShipDetailActivity.class).putExtra("userId", "23"));
        assertTrue(texts(retail), texts(retail).contains("下级服务商0位"));  // 赵六, a retail member
        // The service total reads "0", not blank, when there is nobody under the member.
        assertEquals("0", ((TextView) view(retail, "service_total_num")).getText().toString());  // his service total
        tap(retail, "库存分析");
        // His empty stock shows the empty text and none of the goods another member holds.
        assertTrue(texts(retail), texts(retail).contains("暂无库存") && !texts(retail).contains("轻体代餐奶昔"));
    }

    /** A refused remark keeps the screen open with the server's message. */
    @Test
    public void refusedRemarkStaysOpen() throws Exception {
        user(1, 5);
        // The override is set before the screen opens, so the first save already gets the refusal.
        backend.set("POST", "/api/data_system/workbench/user_core/submit_remark", failure("备注含有敏感词"));
        Activity remark = open(MemberShipDetailRemarkClientActivity.class, new android.content.Intent(app, MemberShipDetailRemarkClientActivity.class).putExtra("userId", "21"));
        type(remark, "edit_name", "老王");
        press(remark, "tv_manager");
        assertEquals("备注含有敏感词", toast());
        // On refusal the screen stays open so the user can edit and try again.
        assertFalse(remark.isFinishing());
    }

    /** A retail customer picks a provider package on Mine, confirms the order to the default address; the cashier opens unpaid. */
    @Test
    public void retailCustomerBuysTheUpgradePackage() throws Exception {
        // retailCustomer sets up both the login cache and the server's answers for a user who may
        // move up to provider.
        retailCustomer();
        MainActivity main = mainOnTab("rlt_mine_frag");
        int from = backend.requests().size();
        press(main, "lit_apply_upgrade");
        // Pressing the upgrade entry first asks whether an unpaid upgrade order exists; with none,
        // the package list opens.
        assertTrue(paths(from).contains("GET /api/retail/is_not_pay_order"));
        Activity select = next();
        assertEquals(SelectIdentitySetActivity.class, select.getClass());
        // A starting colour of 0 makes identity wait until each row shows some picture other than
        // the placeholder; different colours show the rows got different pictures.
        int first = identity(select, 0, 0), second = identity(select, 1, 0);  // the identity rows: each its own served picture
        assertTrue(first + " / " + second, first != second);
        press(select, "btn_commit");
        // Committing with no package picked is refused with a toast, and nothing is opened.
        assertEquals("选择身份", toast());  // a package must be picked first
        tapItem(select, "setRecyclerView", 0);
        // Passing first makes identity wait for row 0's picture to change; row 1 waits on 0 again
        // and must still show the colour it had.
        assertTrue(identity(select, 0, first) != first && identity(select, 1, 0) == second);  // the pressed row is marked, the other stays
        press(select, "btn_commit");
        // btn_commit asks for confirmation and tvCommit confirms it, which opens the booking
        // screen.
        press(select, "tvCommit");
        Activity confirm = next();
        assertEquals(IdentitySuitConfirmBookingActivity.class, confirm.getClass());
        // The package's title and the default address's street are shown.
        assertTrue(texts(confirm), texts(confirm).contains("一级服务商升级礼包") && texts(confirm).contains("文三路100号"));

        from = backend.requests().size();
        press(confirm, "tv_confirm_commit");
        // "null " and surrounding blanks are stripped from the recorded body, so only the form
        // fields are compared: address 31, the default address, and package 1, the one picked.
        assertEquals("address_id=31&comb_id=1", sent(from, "POST /api/retail/order_upgrade_to_provider_combs").trim().replace("null ", ""));
        Activity cashier = next();
        assertEquals(AllOrderPayActivity.class, cashier.getClass());
        // The cashier gets the order id the server returned for the new order.
        assertEquals("70001", cashier.getIntent().getStringExtra("order_id"));
        // The amount appears with a thousands separator and two decimals.
        assertTrue(texts(cashier), texts(cashier).contains("3,980.00"));

        // 选择商品, where the server opens it: each goods row one counter, whose +/- change the count
        backend.set("GET", "/api/retail/upgrade_to_provider_combs", "{\"status\":true,\"data\":{\"is_retail_to_provider_goods_open\":1,\"popup\":{\"is_pop\":0},"
                + "\"combs\":[{\"id\":1,\"after_level\":3,\"after_level_text\":\"一级服务商\"},{\"id\":2,\"after_level\":4,\"after_level_text\":\"二级服务商\"}]}}");
        // Each goods cover URL is served by the test backend; cost_price and market_price are
        // given in integer units.
        backend.set("GET", "/api/retail/upgrade_to_provider_goods", "{\"status\":true,\"data\":{\"header_text\":\"自选商品升级服务商\",\"goods\":["
                + "{\"id\":12,\"name\":\"轻体代餐奶昔\",\"cover\":\"http://stand-in/images/goods_12.png\",\"goods_type\":1,\"type\":2,\"cost_price\":19800,\"market_price\":26800},"
                + "{\"id\":15,\"name\":\"膳食纤维固体饮料\",\"cover\":\"http://stand-in/images/goods_15.png\",\"goods_type\":1,\"type\":2,\"cost_price\":12800,\"market_price\":15800}]}}");
        // The package list is opened again under the new answers, and link_text leads to goods
        // picking.
        press(main, "lit_apply_upgrade");
        press(next(), "link_text");
        Activity goods = next();
        assertTrue(texts(goods), texts(goods).contains("选择商品") && texts(goods).contains("轻体代餐奶昔"));
        android.support.v7.widget.RecyclerView goodsRows = view(goods, "rlv_booking_goods");
        // Adapter positions 2 and then 1 hold the two goods; each is scrolled into view and
        // settled first, because findViewHolderForAdapterPosition only finds laid-out rows.
        for (int position = 2; position >= 1; position--) {
            goodsRows.scrollToPosition(position);
            settle();
            // The holder must exist at this point, or the row would be null.
            View row = goodsRows.findViewHolderForAdapterPosition(position).itemView;
            // shown finds a visible view by id in the row; the plus control must be visible and
            // the bottom counter must not.
            assertTrue("row " + position, shown(row, id("rlt_increases")) != null && shown(row, id("llt_goods_bottom_change_number")) == null);  // no second, dead counter
        }
        // The count starts at 0, so two presses of plus give 2.
        tap(shown(goodsRows.findViewHolderForAdapterPosition(1).itemView, id("rlt_increases")));
        tap(shown(goodsRows.findViewHolderForAdapterPosition(1).itemView, id("rlt_increases")));
        assertEquals("2", ((EditText) shown(goodsRows.findViewHolderForAdapterPosition(1).itemView, id("et_numbers"))).getText().toString());
        // One press of minus then takes it back to 1.
        tap(shown(goodsRows.findViewHolderForAdapterPosition(1).itemView, id("rlt_reduces")));
        assertEquals("1", ((EditText) shown(goodsRows.findViewHolderForAdapterPosition(1).itemView, id("et_numbers"))).getText().toString());
        // Setting null takes the override off, so later calls get the backend's usual answer.
        backend.set("GET", "/api/retail/upgrade_to_provider_combs", null);

        // the group buy: the mall tab's package; its confirmation scrolls down to the remark, 支付 stays in sight
        SpUtils.putBoolean(app, "parent_user_id", true);
        // The mall tab is shown with the flag set, so its package button leads to the group buy.
        press(main, "rlt_store_frag");
        from = backend.requests().size();
        press(main, "nest_btn_layout");
        Activity group = next();
        assertEquals(RetailBuyGroupOrderConfirmationActivity.class, group.getClass());
        // Opening the confirmation asks the server for its goods with the default address and
        // package 1.
        assertEquals("address_id=31&comb_id=1", sent(from, "POST /api/retail/upgrade_to_provider_comb/confirm_goods").trim().replace("null ", ""));
        // Both goods are listed and the 温馨提示 block is absent.
        assertTrue(texts(group), texts(group).contains("轻体代餐奶昔") && texts(group).contains("膳食纤维固体饮料") && !texts(group).contains("温馨提示"));
        ImageView addressArrow = view(group, "address_right_icon");  // the address can be changed
        assertTrue(addressArrow.getDrawable() != null && addressArrow.getWidth() > 0);
        clears(group.getWindow().getDecorView(), "clear_tv", "et_input_mark");
        View mark = view(group, "et_input_mark"), clearKey = group.findViewById(com.business.zhi20.v2.R.id.clear_tv);
        // The clear key shares the field's parent and sits right of it; the field's right padding
        // keeps typed text clear of the key.
        assertTrue(clearKey.getParent() == mark.getParent() && clearKey.getLeft() >= mark.getRight() && mark.getPaddingRight() > 0);  // the clear key ends the field's row
        press(group, "et_input_mark");
        type(group, "et_input_mark", "请尽快发货");
        assertEquals("赠品", ((TextView) view(group, "giveaway_tag")).getText().toString());
        ImageView tick = view(group, "choseImg");
        // getCurrent gives the drawable now being drawn, so comparing it before and after a press
        // shows whether the tick's state changed.
        Object unticked = tick.getDrawable().getCurrent();
        press(group, "choseImg");  // the agreement's tick box ticks
        // The first press must change the drawable.
        assertNotSame(unticked, tick.getDrawable().getCurrent());
        press(group, "choseImg");  // and unticks: 支付 asks for the agreement
        // The second press returns to the very same unticked drawable object.
        assertSame(unticked, tick.getDrawable().getCurrent());
        // Paying while unticked does not submit; the test goes on to tick by tapping the agreement
        // text.
        press(group, "payBtn");
        tap(group, "我已阅读并同意");  // the package's agreements
        // With the agreement accepted, this press submits the order.
        press(group, "payBtn");
        // The typed remark goes into the order body as desc.
        assertTrue(sent(from, "POST /api/retail/order_upgrade_to_provider_combs").contains("desc=请尽快发货"));
        assertEquals(AllOrderPayActivity.class, next().getClass());
    }

    /**
     * The colour in the middle of the picture that the identity row at this position shows, once Glide (on its own
     * threads) has put there a picture other than the app's placeholder and than `than`; the row is a finger's height.
     */
    private int identity(Activity select, int position, int than) throws InterruptedException {
        // A 4 by 4 bitmap is enough to take the placeholder's centre colour, pixel (2, 2).
        android.graphics.Bitmap dot = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        // The placeholder is loaded by its drawable name, so the helper knows which colour still
        // means "not loaded yet".
        android.graphics.drawable.Drawable placeholder = app.getDrawable(app.getResources().getIdentifier("default_goods", "drawable", app.getPackageName()));
        placeholder.setBounds(0, 0, 4, 4);
        placeholder.draw(new android.graphics.Canvas(dot));
        android.support.v7.widget.RecyclerView rows = view(select, "setRecyclerView");
        // Starting from than makes the loop run at least once.
        int colour = than;
        // The loop stops as soon as the sampled colour differs from both than and the
        // placeholder's centre, or after 20 settles; then the last sample is returned, and the
        // caller's assertion fails if it never changed.
        for (int i = 0; i < 20 && (colour == than || colour == dot.getPixel(2, 2)); i++) {
            settle();
            // The row's holder is looked up again on each pass, because rebinding can replace the
            // views.
            ImageView picture = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id("set_chose_img"));
            // The picture must be visible and at least 44 dp tall; at density 2.0 that is 88 px.
            assertTrue("identity row " + position + ": " + picture.getHeight() + " px", picture.isShown() && picture.getWidth() > 0
                    && picture.getHeight() >= 44 * select.getResources().getDisplayMetrics().density);
            // The picture is drawn into a bitmap of its own size and its middle pixel is sampled.
            android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            picture.draw(new android.graphics.Canvas(shot));
            colour = shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
        }
        return colour;
    }

    /** An unpaid upgrade order already waiting opens that order instead of the packages. */
    @Test
    public void unpaidUpgradeOrderOpensThatOrder() throws Exception {
        retailCustomer();
        // The server reports an unpaid upgrade order with id 70001, which sends the upgrade entry
        // to that order instead of the package list.
        backend.set("GET", "/api/retail/is_not_pay_order", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"is_not_pay_order\":1,\"order_id\":\"70001\"}}");
        MainActivity main = mainOnTab("rlt_mine_frag");
        press(main, "lit_apply_upgrade");
        // nextName gives the started activity's class name relative to the app package, hence the
        // leading dot.
        assertEquals(".view.mine.orderlist.activity.MyRetailOrderDetailActivity", nextName());
        // The order id from the server is handed over as the order_id extra.
        assertEquals("70001", shadowOf(app).getNextStartedActivity().getStringExtra("order_id"));
        // the group buy's package opens the unpaid group-buy order; its content scrolls down to the remark
        backend.set("GET", "/api/retail/upgrade_to_provider_comb/waiting_pay_order/70001", "{\"status\":true,\"data\":{\"status\":0,\"order_sn\":\"RT202701050001\","
                + "\"created_at_format\":\"2027-01-05 10:00\",\"comb_title\":\"一级服务商升级礼包\",\"comb_price\":398000,\"total_price\":398000,\"desc\":\"请尽快发货\",\"goods_list\":{"
                + "\"stock_goods\":[{\"goods_id\":\"12\",\"goods_name\":\"轻体代餐奶昔\",\"num\":2,\"price\":199000}],\"deliver_goods\":[{\"goods_id\":\"15\",\"goods_name\":\"膳食纤维固体饮料\",\"num\":1,\"is_gift\":1}]}}}");
        // The boolean stored under this key is set before the mall tab shows, so its package
        // button goes to the group buy.
        SpUtils.putBoolean(app, "parent_user_id", true);
        press(main, "rlt_store_frag");
        // With the waiting_pay_order answer for 70001 in place, the package opens the unpaid
        // group-buy order.
        press(main, "nest_btn_layout");
        Activity unpaid = next();
        assertEquals(RetailApplyServiceUnpaidOrderParticularsActivity.class, unpaid.getClass());
        // Pressing the remark scrolls the content so the saved remark shows.
        press(unpaid, "remark_text");
        assertTrue(texts(unpaid), texts(unpaid).contains("请尽快发货"));
    }

    /** A provider asks, in Settings, to become a retail customer: picks it, gets an SMS code behind the captcha, confirms. */
    @Test
    public void providerChangesToRetailCustomer() throws Exception {
        // Type 1 at level 3 is a provider whose level brings the 6 s warning further on.
        user(1, 3);
        MainActivity main = mainOnTab("rlt_mine_frag");
        press(main, "rlv_zhi_setting");
        Activity settings = next();
        assertEquals(SettingsActivity.class, settings.getClass());
        tap(settings, "零售身份变更");
        Activity select = next();
        assertEquals(SelectRetailIdentityActivity.class, select.getClass());
        tapItem(select, "setRecyclerView", 0);
        press(select, "btn_commit");
        press(select, "tvCommit");
        Activity apply = next();
        assertEquals(ApplyToUserChangeActivity.class, apply.getClass());
        // The bound phone is shown from the login cache.
        assertTrue(texts(apply), texts(apply).contains("当前绑定手机：13800138000"));

        int from = backend.requests().size();
        press(apply, "tv_send_verification_code");
        // Without a captcha no SMS request is sent at all.
        assertFalse(paths(from).contains("POST /api/sms/user/send_apply_retail"));  // the picture code comes first
        type(apply, "edit_captcha", "a7k2");
        press(apply, "tv_send_verification_code");
        // The SMS request carries the typed captcha.
        assertTrue(sent(from, "POST /api/sms/user/send_apply_retail").contains("captcha=a7k2"));
        press(apply, "btn_commit");
        // Committing without an SMS code is refused with this toast.
        assertEquals("请输入验证码", toast());
        type(apply, "edit_code", "123456");
        press(apply, "btn_commit");
        TextView ok = view(apply, "tv_dialog_common_ok");
        // The confirm button first shows a 6 s countdown in its text.
        assertEquals("(6s)确认", ok.getText().toString());  // a level 3 provider reads the warning for 6 s first
        // This waits in real time, up to 60 × 200 ms = 12 s, idling the main looper after each
        // sleep so the countdown's posted updates run, until the text reads 确认.
        for (int i = 0; i < 60 && !"确认".contentEquals(ok.getText()); i++) {
            Thread.sleep(200);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Only once the countdown has ended does pressing it send the demotion request.
        press(apply, "tv_dialog_common_ok");
        // The demotion request carries the SMS code as verification_code.
        assertTrue(sent(from, "POST /api/user/apply_retail_demotion").contains("verification_code=123456"));
        assertEquals("身份切换成功", toast());
    }

    /** A change the server turns down shows its reason in a dialog that closes the screen. */
    @Test
    public void refusedChangeShowsTheReason() throws Exception {
        user(1, 5);
        // The outer envelope succeeds but data.status is 0 and data.error_msg holds the reason;
        // that inner status is what marks the refusal.
        backend.set("POST", "/api/user/apply_retail_demotion", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"status\":0,\"error_msg\":\"您还有未完成的订单\"}}");
        MainActivity main = mainOnTab("rlt_mine_frag");
        press(main, "rlv_zhi_setting");
        Activity settings = next();
        tap(settings, "零售身份变更");
        Activity select = next();
        tapItem(select, "setRecyclerView", 0);
        press(select, "btn_commit");
        press(select, "tvCommit");
        Activity apply = next();
        assertEquals(ApplyToUserChangeActivity.class, apply.getClass());
        // No captcha is typed here; the code alone is enough to reach the warning dialog.
        type(apply, "edit_code", "123456");
        press(apply, "btn_commit");
        TextView ok = view(apply, "tv_dialog_common_ok");
        // The same real-time wait as before, up to 12 s, before the confirm button can be used.
        for (int i = 0; i < 60 && !"确认".contentEquals(ok.getText()); i++) {  // the profile's level 3 reads the warning for 6 s first
            Thread.sleep(200);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The first press confirms the warning and sends the request.
        press(apply, "tv_dialog_common_ok");
        // The inner error_msg is shown in the dialog.
        assertTrue(texts(apply), texts(apply).contains("您还有未完成的订单"));
        // Pressing the dialog's button again closes the dialog and finishes the screen.
        press(apply, "tv_dialog_common_ok");
        assertTrue(apply.isFinishing());
    }

    /** A provider's stock label of any length shows its count after the colon. */
    @Test
    public void aShortStockLabelShowsItsCount() throws Exception {
        user(1, 5);
        // The stock_text here is a two-character label; the screen must still add the colon and
        // the count from stock.
        backend.set("POST", "/api/data_system/workbench/user_core/detail_user_analysis_list", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"total_num\":1,\"list\":[{\"user_id\":\"31\",\"user_type\":1,\"level_id\":3,"
                + "\"retail_level\":0,\"user_level_type\":1,\"stock\":\"5\",\"stock_text\":\"库存\",\"user\":{\"username\":\"孙八\",\"headimg\":\"\",\"user_tags\":[]}}]}}");
        Activity all = open(MemberShipDetailPersonnelTotalListActivity.class, new android.content.Intent(app, MemberShipDetailPersonnelTotalListActivity.class).putExtra("userId", "22"));
        // "库存：5" is label, full-width colon, then the count.
        assertTrue(texts(all), texts(all).contains("孙八") && texts(all).contains("库存：5"));
    }

    /** A member list page that failed to load is asked for again on the next load-more. */
    @Test
    public void aFailedMemberPageIsAskedForAgain() throws Exception {
        user(1, 5);
        // The first page loads with the usual answer before the failure is set.
        Activity list = open(MemberListActivity.class, new android.content.Intent(app, MemberListActivity.class));
        backend.set("POST", "/api/data_system/workbench/user_core/list", failure("网络繁忙"));
        int from = backend.requests().size();
        // dragUp drags until a list request goes out; this one is answered with the failure.
        dragUp(list, from);  // page 2 fails
        // The failed request asked for page 2.
        assertTrue(sent(from, "POST /api/data_system/workbench/user_core/list"), sent(from, "POST /api/data_system/workbench/user_core/list").contains("\"page\":2"));
        // After the reset the failing answer set above no longer applies, so the next page request
        // gets a normal answer.
        backend.reset();
        from = backend.requests().size();
        dragUp(list, from);
        // The next load asks for page 2 again rather than skipping to page 3, so a failed page
        // does not advance the page count.
        assertTrue(sent(from, "POST /api/data_system/workbench/user_core/list"), sent(from, "POST /api/data_system/workbench/user_core/list").contains("\"page\":2"));
    }

    /** The provider sales screen of the member tab's tools reloads on each pull-up, not only the first. */
    @Test
    public void providerSalesReloadsOnEveryPullUp() throws Exception {
        user(1, 5);
        Activity shipment = open(ServiceShipmentActivity.class, new android.content.Intent(app, ServiceShipmentActivity.class));
        // Touches go to the decor view at window coordinates, so they travel through dispatch as a
        // real finger's would.
        View root = shipment.getWindow().getDecorView(), layout = view(shipment, "smartRefreshLayout");
        int[] at = new int[2];
        // Two pulls in a row must each refetch; passing once only shows the first pull works.
        for (int pull = 0; pull < 2; pull++) {
            // A huge offset puts the scroll at the end of the page, where an upward drag means
            // load more.
            view(shipment, "scrollView").scrollTo(0, 1000000);  // at the page's end
            layout.getLocationInWindow(at);
            int from = backend.requests().size();
            // All events share this down time, and each event is 20 ms after the last.
            long t = android.os.SystemClock.uptimeMillis();
            for (int i = 0; i <= 6; i++) {
                // Event 0 is DOWN and events 1 to 5 are MOVE, each 80 px higher; event 6 is UP at
                // the last height. From the layout's bottom minus 10 the finger goes up 400 px in
                // 100 ms and lifts at 120 ms.
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, i == 0 ? android.view.MotionEvent.ACTION_DOWN : i < 6 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP,
                        at[0] + layout.getWidth() / 2, at[1] + layout.getHeight() - 10 - 80 * Math.min(i, 5), 0));
            }
            settle();
            // The shipment statistics index is fetched again on each pull.
            assertTrue("pull " + pull + ": " + paths(from), paths(from).contains("GET /api/data_system/workbench/shipment_statistics/index"));
        }
    }

    /** Drags the member list up, as a user does, until it asks for another page. */
    private void dragUp(Activity list, int from) throws InterruptedException {
        // The drag runs over the refresh layout's rectangle in window coordinates.
        View root = list.getWindow().getDecorView(), layout = view(list, "refreshFindShopCouponLayout");
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        // At most 6 drags, stopping as soon as a list request appears after from, so one drag is
        // enough when it triggers.
        for (int n = 0; n < 6 && !paths(from).contains("POST /api/data_system/workbench/user_core/list"); n++) {
            long t = android.os.SystemClock.uptimeMillis();
            for (int i = 0; i <= 6; i++) {
                // Same gesture as the shipment test: down 10 px above the layout's bottom, five
                // moves of 80 px up, up at the last point.
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, i == 0 ? android.view.MotionEvent.ACTION_DOWN : i < 6 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP,
                        at[0] + layout.getWidth() / 2, at[1] + layout.getHeight() - 10 - 80 * Math.min(i, 5), 0));
            }
            // Settle lets the posted load-more and its answer run before the loop checks the
            // requests again.
            settle();
        }
    }

    /** When the retail option failed to load, 重新加载 asks for it again and shows it. */
    @Test
    public void aReloadAfterAFailedLoadShowsTheRetailOption() throws Exception {
        user(1, 3);
        // The retail option's load fails when the screen opens, leaving the failure text and a
        // reload button.
        backend.set("GET", "/api/user/apply_retail", failure("网络繁忙"));
        Activity select = open(SelectRetailIdentityActivity.class, new android.content.Intent(app, SelectRetailIdentityActivity.class));
        assertTrue(texts(select), texts(select).contains("加载失败，请稍后重试"));
        // With the override removed, the reload gets the usual answer.
        backend.set("GET", "/api/user/apply_retail", null);
        int from = backend.requests().size();
        tap(select, "重新加载");
        assertTrue(paths(from).toString(), paths(from).contains("GET /api/user/apply_retail"));
        // The option's text shows and the reload button is gone once the load succeeds.
        assertTrue(texts(select), texts(select).contains("切换为零售顾客后") && !texts(select).contains("重新加载"));
        tapItem(select, "setRecyclerView", 0);
        press(select, "btn_commit");
        press(select, "tvCommit");
        // The reloaded option works like one loaded the first time: pick, commit, confirm.
        assertEquals(ApplyToUserChangeActivity.class, next().getClass());
    }

    /** 支付 on a group order whose confirmation failed to load submits nothing: it asks for the confirmation again, then pays. */
    @Test
    public void aGroupOrderWithoutItsConfirmationAsksForItFirst() throws Exception {
        retailCustomer();
        SpUtils.putBoolean(app, "parent_user_id", true);
        // The confirmation's goods fail to load when the screen opens.
        backend.set("POST", "/api/retail/upgrade_to_provider_comb/confirm_goods", failure("网络繁忙"));
        Activity group = open(RetailBuyGroupOrderConfirmationActivity.class, new android.content.Intent(app, RetailBuyGroupOrderConfirmationActivity.class).putExtra("comb_id", "1"));
        // From here the confirmation answers normally, so the retry on the first pay succeeds.
        backend.set("POST", "/api/retail/upgrade_to_provider_comb/confirm_goods", null);
        int from = backend.requests().size();
        // The first pay press only fetches the missing confirmation; no order is sent.
        press(group, "payBtn");
        assertFalse(paths(from).toString(), paths(from).contains("POST /api/retail/order_upgrade_to_provider_combs"));
        assertTrue(paths(from).toString(), paths(from).contains("POST /api/retail/upgrade_to_provider_comb/confirm_goods"));
        // The goods now shown come from the second confirmation call.
        assertTrue(texts(group), texts(group).contains("轻体代餐奶昔"));
        press(group, "payBtn");
        tap(group, "我已阅读并同意");  // the package's agreements
        // The third press, after the agreement, submits the order.
        press(group, "payBtn");
        // The order body is the same as in the full purchase: default address 31 and package 1.
        assertEquals("address_id=31&comb_id=1", sent(from, "POST /api/retail/order_upgrade_to_provider_combs").trim().replace("null ", ""));
        assertEquals(AllOrderPayActivity.class, next().getClass());
    }
}
