/*
 * Drives the Mine tab's common-information screens end to end: delivery addresses, invoice titles
 * and a contact form. Each test signs in, taps its way into a screen, fills forms and confirms
 * dialogs, then checks both the rows shown and the records held in the server lists. The address
 * and invoice screens are also opened as an order screen opens them, with the where and which
 * extras. In that mode, tapping a row puts the chosen item into the application-wide beans and
 * returns RESULT_OK. The contact form is started directly and fed a contact answered by the
 * PhoneBook provider from TravellersTest.
 */
package com.zenrirel.tjgl.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.mine.addInfo.AddContactsActivity;
import com.zenrirel.tjgl.mine.addInfo.AddSiteActivity;
import com.zenrirel.tjgl.mine.addInfo.AddVoucherActivity;
import com.zenrirel.tjgl.mine.addInfo.bean.AddContactslist;
import com.zenrirel.tjgl.mine.commonInfo.activity.AddressActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.CommonInfoActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.ExpenseAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses and invoice titles (from the Mine tab; picked as an order screen picks them), the orphan contact form. */
public class CommonInfoTest extends MineTestBase {

    /** The Mine tab's 常用信息 on that tab (1 地址, 2 报销凭证). */
    private CommonInfoActivity openTab(int tab) {
        // Signs in with this phone and password and lands on the Mine tab, which is where the
        // common-information entry is.
        MainActivity main = openMine("13800000001", "123456");
        click(main, R.id.ll_information);
        CommonInfoActivity info = next(CommonInfoActivity.class);
        ((TabLayout) view(info, R.id.tl_common_info)).getTabAt(tab).select();
        // Lets the work queued by the tab switch run, so the chosen page's list is built before
        // the caller reads it.
        settle();
        return info;
    }

    /**
     * Returns the record in that server list whose field equals the value, or null when none does;
     * the delete checks rely on that null.
     */
    private static JsonObject stored(String list, String field, String value) {
        return StubServer.find(server.list(list), field, value);
    }

    @Test
    public void listDeleteAndPickAddresses() {
        CommonInfoActivity info = openTab(1);
        View list = view(info, R.id.tab_two_recycler);
        // A row reads name|phone|full address|, where the address joins province, city, district
        // and street: 北京市 + 北京市 + 朝阳区 + 建国路88号.
        assertTrue(texts(list).contains("王芳|13900000001|北京市北京市朝阳区建国路88号|"));
        // Finds the delete button inside the row holding this address, so the other seeded address
        // is left alone.
        click(inRow(list, "北京市北京市朝阳区建国路88号", R.id.infor_delete_address));
        clickInDialog("确定");
        assertToast("删除成功");
        // The delete also reaches the server: no address record with that addressee remains.
        assertNull(stored("addresses", "Addressee", "王芳"));
        // an order screen picks one (where 1)
        AddressActivity pick = start(new Intent(app(), AddressActivity.class).putExtra("where", 1).putExtra("which", 1));
        // With where 1 the screen is in pick mode, so a tap on a row selects the address instead
        // of opening the edit form.
        View rows = view(pick, R.id.tab_two_recycler);
        tap(rows, inRow(rows, "张伟", R.id.ll_address));
        // The chosen address is placed in the application-wide address bean, where the calling
        // order screen reads it.
        assertEquals("建设路1号", MyApplication.getMyApplication().getAddressBean().getAddress());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
    }

    @Test
    public void addAndEditAddress() {
        CommonInfoActivity info = openTab(1);
        click(info, R.id.mine_site);
        AddSiteActivity add = next(AddSiteActivity.class);
        type(add, R.id.add_site_name, "孙丽");
        // A seven-digit number is entered first so that submitting fails the phone-format check;
        // the eleven-digit number then passes.
        type(add, R.id.add_site_number, "1391234");
        // Confirms the region picker with its default wheels, which yields 四川省成都市成华区 as the region
        // prefix seen in the list below.
        click(add, R.id.add_site_address_image);
        clickInDialog("确定");
        type(add, R.id.add_site_detailed_address, "春熙路20号");
        click(add, R.id.add_site_button);
        assertToast("电话号码格式不正确");
        type(add, R.id.add_site_number, "13912345678");
        click(add, R.id.add_site_button);
        assertToast("提交成功");
        // Hands the form's result back to the common-information screen, which reloads its address
        // list from the server.
        returnResult(info, add);
        View list = view(info, R.id.tab_two_recycler);
        assertTrue(texts(list).contains("孙丽|13912345678|四川省成都市成华区春熙路20号|"));

        // Outside pick mode, a tap on the row opens the same form prefilled for editing.
        tap(list, inRow(list, "孙丽", R.id.ll_address));
        AddSiteActivity edit = next(AddSiteActivity.class);
        type(edit, R.id.add_site_detailed_address, "春熙路22号");
        click(edit, R.id.add_site_button);
        // The edit changes the existing server record, still found by its addressee, instead of
        // adding a second one.
        assertEquals("春熙路22号", stored("addresses", "Addressee", "孙丽").get("Address").getAsString());
    }

    @Test
    public void listDeleteAndPickInvoiceTitles() {
        CommonInfoActivity info = openTab(1);
        // 地址 → 报销凭证 → 地址 → 常旅客 → 报销凭证: each page is built once, its two titles listed once
        TabLayout tabs = view(info, R.id.tl_common_info);
        // Switching tabs back and forth must not rebuild the invoice page or append its rows
        // again; the count of 2 below proves it.
        for (int tab : new int[]{2, 1, 0, 2}) {
            tabs.getTabAt(tab).select();
            settle();
        }
        RecyclerView list = view(info, R.id.tabfour_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("华信科技有限公司|公司|"));
        assertTrue(texts(list).contains("张伟|个人|"));
        click(inRow(list, "个人", R.id.infor_delete_address));
        clickInDialog("确定");
        assertToast("删除成功");
        // The row disappears from the shown list at once, with no reload step.
        assertFalse(texts(list).contains("个人"));
        assertNull(stored("bills", "Title", "张伟"));
        // With where 1 and which 2 the invoice screen is in pick mode, so a tap selects the title.
        ExpenseAccountActivity pick = start(new Intent(app(), ExpenseAccountActivity.class).putExtra("where", 1).putExtra("which", 2));
        View rows = view(pick, R.id.tabfour_recycler);
        tap(rows, inRow(rows, "华信科技有限公司", R.id.item_info_layout));
        // Selecting a title puts its tax number into the application-wide expense bean.
        assertEquals("91510100MA6C000001", MyApplication.getMyApplication().getExpenseBean().getTaxNumber());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
    }

    @Test
    public void addCompanyInvoiceTitleAndEditIt() {
        CommonInfoActivity info = openTab(2);
        click(info, R.id.mine_voucher);
        AddVoucherActivity add = next(AddVoucherActivity.class);
        ((TabLayout) view(add, R.id.add_voucher_tablayout)).getTabAt(1).select();
        // Tab 1 is the company form, where the tax number is required, so submitting with only a
        // name is refused.
        type(add, R.id.add_voucher_name, "远航贸易有限公司");
        click(add, R.id.add_voucher_button);
        assertToast("公司纳税人识别号不能为空");
        type(add, R.id.add_voucher_serialnumber, "91120101MA05000002");
        // Turning the switch on asks for VAT invoice details: registered address, phone, bank and
        // account.
        click(add, R.id.add_voucher_switchview);
        type(add, R.id.add_voucher_address, "天津市和平区南京路1号");
        type(add, R.id.add_voucher_phone, "022-23450000");
        type(add, R.id.add_voucher_bank_name, "中国银行天津分行");
        type(add, R.id.add_voucher_bank_account, "12001234000056");
        click(add, R.id.add_voucher_button);
        returnResult(info, add);
        View list = view(info, R.id.tabfour_recycler);
        assertTrue(texts(list).contains("远航贸易有限公司|公司|"));
        JsonObject bill = stored("bills", "Title", "远航贸易有限公司");
        // The saved record keeps the switch as IsNeedValueAddedTax and the bank name as
        // AccountBank.
        assertTrue(bill.get("IsNeedValueAddedTax").getAsBoolean());
        assertEquals("中国银行天津分行", bill.get("AccountBank").getAsString());

        tap(list, inRow(list, "远航贸易有限公司", R.id.item_info_layout));
        AddVoucherActivity edit = next(AddVoucherActivity.class);
        // The edit form is prefilled from the record, including the tax number.
        assertEquals("91120101MA05000002", text(edit, R.id.add_voucher_serialnumber));
        type(edit, R.id.add_voucher_name, "远航国际贸易有限公司");
        click(edit, R.id.add_voucher_button);
        assertToast("修改成功");
        // The record was fetched before the edit, so this passes only when the edit changes that
        // same stored object in place; the VAT flag survives the rename.
        assertEquals("远航国际贸易有限公司", bill.get("Title").getAsString());
        assertTrue(bill.get("IsNeedValueAddedTax").getAsBoolean());
    }

    /** Nothing in the app starts it: opened as the host would, it takes a contact from the phone book, or shows the one it is given. */
    @Test
    public void contactFormChecksAndReturns() {
        // Registers PhoneBook under the contacts authority, so contact 7 resolves to a name and
        // phone number.
        Robolectric.setupContentProvider(TravellersTest.PhoneBook.class, ContactsContract.AUTHORITY);
        AddContactsActivity form = start(new Intent(app(), AddContactsActivity.class));
        click(form, R.id.add_contacts_book);
        // Takes the pick intent the form started and answers it as the phone book would, with the
        // URI of contact 7.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("周杰", text(form, R.id.add_contacts_names));
        type(form, R.id.add_contacts_email, "zhoujie@");
        click(form, R.id.add_contacts_button);
        assertToast("邮箱格式不正确");
        type(form, R.id.add_contacts_email, "zhoujie@example.com");
        click(form, R.id.add_contacts_button);
        // A valid form finishes with result code 3 rather than RESULT_OK.
        assertEquals(3, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());

        AddContactslist contact = new AddContactslist();
        contact.setLinkMan("周杰");
        contact.setLinkPhone("13900001234");
        contact.setLinkMail("zhoujie@example.com");
        // Given a contact in the AddContactslist extra, the form shows its name, phone and email
        // instead of waiting for a pick.
        form = start(new Intent(app(), AddContactsActivity.class).putExtra("AddContactslist", contact));
        assertEquals("周杰|13900001234|zhoujie@example.com", text(form, R.id.add_contacts_names) + "|"
                + text(form, R.id.add_contacts_numbers) + "|" + text(form, R.id.add_contacts_email));
    }
    /** A personal title needs its title; a company title with VAT needs all its bank details too. */
    @Test
    public void invoiceFormRules() {
        CommonInfoActivity info = openTab(2);
        click(info, R.id.mine_voucher);
        AddVoucherActivity add = next(AddVoucherActivity.class);
        // On an empty personal form the missing title is the first check.
        click(add, R.id.add_voucher_button);
        assertToast("抬头不能为空");
        ((TabLayout) view(add, R.id.add_voucher_tablayout)).getTabAt(1).select();
        click(add, R.id.add_voucher_switchview);
        type(add, R.id.add_voucher_name, "远航贸易有限公司");
        type(add, R.id.add_voucher_serialnumber, "91120101MA05000002");
        // With VAT on and name and tax number filled, the registered address is reported next,
        // then the bank once the address and phone are filled.
        click(add, R.id.add_voucher_button);
        assertToast("公司注册地址不能为空");
        type(add, R.id.add_voucher_address, "天津市和平区南京路1号");
        type(add, R.id.add_voucher_phone, "022-23450000");
        click(add, R.id.add_voucher_button);
        assertToast("公司开户行不能为空");
        // None of the refused submits stored a bill.
        assertNull(stored("bills", "Title", "远航贸易有限公司"));
    }
}
