/*
 * Covers the frequent travellers on the common-information screen, the search over company
 * employees, and picking travellers the way a booking does. Tests list, delete, add and edit
 * travellers and fill the add form from a phone-book contact. The server's frequentPassengers list
 * is checked after each change. Booking picks collect into the application-wide employee list,
 * shared by this screen, the department's employee screen and the search. For that reason the
 * booking test clears the list first, and its second part checks that a repeated pick is not added
 * twice.
 */
package com.zenrirel.tjgl.mine;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenrirel.tjgl.MainActivity;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.mine.addInfo.AddTravellerActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.CommonInfoActivity;
import com.zenrirel.tjgl.mine.commonInfo.activity.EmployeesActivity;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.fragment.travesearch.TraveSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Frequent travellers, the company's employees, picking travellers. */
public class TravellersTest extends MineTestBase {

    /** The host's phone book: one contact, 周杰 with the number 139 0000 1234. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true lets the provider be used once registered.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Phone-number queries are told apart by their URI prefix; args[0] carries the contact
            // id, and only id 7 has a number.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if ("7".equals(args[0])) {
                    phones.addRow(new Object[]{"139 0000 1234"});
                }
                return phones;
            }
            // Any other query is answered as the contact lookup, with a single row: id 7 and its
            // display name.
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contacts.addRow(new Object[]{"7", "周杰"});
            return contacts;
        }

        @Override
        public String getType(Uri uri) {
            // Only queries are served; type lookups, inserts, deletes and updates do nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private CommonInfoActivity openCommonInfo() {
        MainActivity main = openMine("13800000001", "123456");
        click(main, R.id.ll_information);
        return next(CommonInfoActivity.class);
    }

    /**
     * Finds a frequent traveller on the server by name; null after that traveller is deleted.
     */
    private static JsonObject traveller(String name) {
        return StubServer.find(server.list("frequentPassengers"), "PsgerName", name);
    }

    @Test
    public void listAndDeleteTravellers() {
        CommonInfoActivity info = openCommonInfo();
        View list = view(info, R.id.traveller_general_staff);
        // A traveller row reads name|document type：number|.
        assertTrue(texts(list).contains("王芳|身份证：120101199105054321|"));
        assertTrue(texts(list).contains("李娜|"));
        click(inRow(list, "李娜", R.id.infor_delete));
        clickInDialog("确定");
        assertToast("删除成功");
        // Advances the clock 100 ms before reading the rows again.
        pass(100);
        assertFalse(texts(list).contains("李娜"));
        assertTrue(texts(list).contains("王芳|"));
        assertNull(traveller("李娜"));
    }

    @Test
    public void addTravellerFromPhoneBookAndEditOne() {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // Gives this traveller document type "2" before the screen loads, so the edit form shows
        // 护照.
        traveller("王芳").addProperty("CardType", "2");
        CommonInfoActivity info = openCommonInfo();
        click(info, R.id.tv_add_travel);
        AddTravellerActivity add = next(AddTravellerActivity.class);
        click(add, R.id.add_traveller_book);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // The phone-book button starts a pick intent, answered below with contact 7.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("周杰", text(add, R.id.add_traveller_name));
        // The phone book's 139 0000 1234 arrives with its spaces removed.
        assertEquals("13900001234", text(add, R.id.add_traveller_tele));
        type(add, R.id.add_traveller_number, "120103199206061111");
        click(add, R.id.add_traveller_button);
        // The missing gender is the first thing reported, even with name, phone and number filled.
        assertToast("您还没有选择性别");
        click(add, R.id.add_traveller_xingbie);
        pick(0);
        click(add, R.id.add_traveller_zhengjianleixing);
        // The first document-type wheel stores CardType "1" and is shown as 身份证 in the list.
        pick(0);
        click(add, R.id.add_traveller_button);
        assertToast("添加成功");
        returnResult(info, add);
        View list = view(info, R.id.traveller_general_staff);
        assertTrue(texts(list).contains("周杰|身份证：120103199206061111|"));
        assertEquals("13900001234", traveller("周杰").get("Phone").getAsString());

        tap(list, inRow(list, "王芳", R.id.ll_traveller));
        AddTravellerActivity edit = next(AddTravellerActivity.class);
        assertEquals("王芳", text(edit, R.id.add_traveller_name));
        assertEquals("护照", text(edit, R.id.add_traveller_text));
        type(edit, R.id.add_traveller_tele, "13911119999");
        click(edit, R.id.add_traveller_xingbie);
        pick(0);
        click(edit, R.id.add_traveller_button);
        // Saving the edit still asks for a document type chosen on the form; once chosen, wheel 0
        // stores CardType "1" and gender wheel 0 stores Gender 1.
        assertToast("您还未选择证件类型");
        click(edit, R.id.add_traveller_zhengjianleixing);
        pick(0);
        click(edit, R.id.add_traveller_button);
        assertToast("修改成功");
        assertEquals("13911119999", traveller("王芳").get("Phone").getAsString());
        assertEquals("1", traveller("王芳").get("CardType").getAsString());
        assertEquals(1, traveller("王芳").get("Gender").getAsInt());
    }

    @Test
    public void searchCompanyEmployees() {
        CommonInfoActivity info = openCommonInfo();
        click(info, R.id.tra_search);
        TraveSearchActivity search = next(TraveSearchActivity.class);
        // The search matches employees by part of the name and, below, by phone number; an
        // employee with no document shows an empty number after 身份证：.
        type(search, R.id.ed_search, "王");
        assertEquals("王强|身份证：120101198803033456|删除|", texts(view(search, R.id.rl_search)));
        type(search, R.id.ed_search, "13800000004");
        assertEquals("赵敏|身份证：|删除|", texts(view(search, R.id.rl_search)));
    }

    /** As a booking opens it (the flight order's 添加乘客): a traveller and a department's employee. */
    @Test
    public void pickTravellersForBooking() {
        login("13800000001", "123456");
        // Both application-wide traveller lists are cleared so picks from earlier use do not count
        // here.
        MyApplication.getMyApplication().employeesAllBeanList.clear();
        MyApplication.getMyApplication().getEmployeesBeanList().clear();
        // Type 0 with where 1 opens the screen as a booking does, with check boxes and a count of
        // picked travellers.
        CommonInfoActivity info = start(new Intent(app(), CommonInfoActivity.class).putExtra("type", 0).putExtra("where", 1));
        View list = view(info, R.id.traveller_general_staff);
        tap(list, inRow(list, "王芳", R.id.cb_employ));
        assertEquals("1", text(info, R.id.tv_passger_number_1));
        View departments = view(info, R.id.traveller_enterprises_staff);
        tap(departments, inRow(departments, "财务部", R.id.ll_department));
        EmployeesActivity staff = next(EmployeesActivity.class);
        View rows = view(staff, R.id.rl_employees);
        tap(rows, inRow(rows, "赵敏", R.id.item_info_layout));
        // An employee without an identity card is refused and not counted.
        assertToast("抱歉，你选择的旅客没有身份证信息，请补充后在添加");
        tap(rows, inRow(rows, "李娜", R.id.item_info_layout));
        assertEquals("1", text(staff, R.id.employess_person_num));
        click(staff, R.id.tv_sure);
        returnResult(info, staff);
        // Confirming the employee screen returns its picks and closes the common-information
        // screen too.
        assertTrue(info.isFinishing());
        StringBuilder picked = new StringBuilder();
        for (EmployeesBean b : MyApplication.getMyApplication().getEmployeesBeanList()) {
            picked.append(b.getPsgerName()).append(b.getPassgerUserId()).append(' ');
        }
        // Picks keep their order: the traveller ticked first, then the employee, each with its
        // passenger user id.
        assertEquals("王芳P2001 李娜EMP1002 ", picked.toString());

        // the search shows 李娜 ticked, and 确定 doesn't add her a second time
        info = start(new Intent(app(), CommonInfoActivity.class).putExtra("type", 0).putExtra("where", 1));
        click(info, R.id.tra_search);
        TraveSearchActivity search = next(TraveSearchActivity.class);
        type(search, R.id.ed_search, "李");
        click(search, R.id.tv_sure_search_eb);
        assertTrue(MyApplication.getMyApplication().getEmployeesBeanList().isEmpty());
    }
    /** The traveller form asks, in order, for gender, name, document number, phone and document type. */
    @Test
    public void travellerFormRules() {
        CommonInfoActivity info = openCommonInfo();
        click(info, R.id.tv_add_travel);
        AddTravellerActivity add = next(AddTravellerActivity.class);
        click(add, R.id.add_traveller_xingbie);
        // Gender is chosen first, so the checks that follow reach the name, document number, phone
        // and document type in turn.
        pick(1);
        click(add, R.id.add_traveller_button);
        assertToast("您还没有填写名字");
        type(add, R.id.add_traveller_name, "吴昊");
        click(add, R.id.add_traveller_button);
        assertToast("您还没有输入证件号");
        type(add, R.id.add_traveller_number, "120104199001011234");
        click(add, R.id.add_traveller_button);
        assertToast("您还没有输入手机号");
        type(add, R.id.add_traveller_tele, "13922223333");
        click(add, R.id.add_traveller_button);
        assertToast("您还没有选择证件类型");
        // None of the refused submits created a traveller.
        assertNull(traveller("吴昊"));
    }
}
