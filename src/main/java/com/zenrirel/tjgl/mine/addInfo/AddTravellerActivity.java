/*
 * Lets the user add a new frequent traveller or edit an existing one. The launching intent's
 * "where" extra picks the mode, and in edit mode the EmployeesBean passed with the intent prefills
 * the form. Gender and ID type come from one shared options picker, whose list and target label
 * are swapped before each show. Name and phone can be pulled from the system contacts picker. The
 * save button checks the four fields, then posts them with the stored user id and token to an add
 * or an update endpoint, and on success returns RESULT_OK and finishes.
 */
package com.zenrirel.tjgl.mine.addInfo;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.app.MyApplication;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.commonInfo.bean.EmployeesBean;
import com.zenrirel.tjgl.mine.commonInfo.bean.PassengerModel;
import com.zenrirel.tjgl.okgo.StringCallback;
import com.zenrirel.tjgl.okgo.okbean.AppResults;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AddTravellerActivity extends BaseActivity {

    /**
     * Tells the shared options picker which row it is serving: "0" for gender and "1" for ID type.
     * onOptionsSelect uses it to pick the label that receives the choice.
     */
    private String BS;
    PassengerModel model;
    /**
     * Gender code sent to the server: 1 for 男 (male), 2 for 女 (female). It stays 0 until picked or
     * prefilled.
     */
    private int gender;
    /**
     * ID type code from 1 to 7, matching the labels in setDate and onOptionsSelect. 0 means no
     * type has been picked on this screen.
     */
    private int identityType;
    /**
     * Mode from the launching intent. 0, which is also the default when the extra is missing, adds
     * a traveller and any other value edits one; initData prefills only when it is exactly 1.
     */
    private int where;
    /**
     * Name and phone last read from the contacts picker.
     */
    private String et_name;
    private String et_tele;
    /**
     * Title text set for the options picker before it is shown.
     */
    private String name;
    private String number;
    private String phone;
    private LinearLayout add_traveller_zhengjianleixing, add_traveller_xingbie, add_traveller_nianyue,
            addTravellerBook, add_traveller_visibility;
    private TextView add_traveller_nianyuetext, add_traveller_text, add_traveller_xingbietext, textView;
    private EditText addTravellerName, addTravellerTele, add_traveller_number;
    private Button add_traveller_button;
    private OptionsPickerView pickerView;
    private TimePickerView timePickerView;
    /**
     * Backing list for the options picker. Each row opener clears and refills it, and the
     * selection callback reads the chosen entry from it by index.
     */
    private List<String> selects = new ArrayList<>();
    /**
     * Traveller being edited, received as a serializable extra; it is set only in edit mode.
     */
    private EmployeesBean traBean;
    /**
     * Read once when the activity object is constructed and then sent with both requests.
     */
    private String userId = MyApplication.getMyApplication().getUserId_2();
    private String token = MyApplication.getMyApplication().getToken();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the screen with AppManager; onBackPressed and onDestroy call finishActivity
        // for it.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_traveller;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        where = getIntent().getIntExtra("where", 0);
        if (where == 0) {
            // Title texts: 添加常旅客 means add frequent traveller, and 修改常旅客 means edit frequent
            // traveller.
            getToolbarTitle().setText("添加常旅客");
        } else {
            getToolbarTitle().setText("修改常旅客");
        }
        add_traveller_xingbietext = (TextView) findViewById(R.id.add_traveller_xingbietext);
        add_traveller_xingbie = (LinearLayout) findViewById(R.id.add_traveller_xingbie);
        add_traveller_text = (TextView) findViewById(R.id.add_traveller_text);
        // The ID type label is filled only by the picker or by the prefill, never typed.
        add_traveller_text.setFocusable(false);
        add_traveller_visibility = (LinearLayout) findViewById(R.id.add_traveller_visibility);
        add_traveller_zhengjianleixing = (LinearLayout) findViewById(R.id.add_traveller_zhengjianleixing);
        addTravellerBook = (LinearLayout) findViewById(R.id.add_traveller_book);
        addTravellerName = (EditText) findViewById(R.id.add_traveller_name);
        addTravellerTele = (EditText) findViewById(R.id.add_traveller_tele);
        add_traveller_number = (EditText) findViewById(R.id.add_traveller_number);
        add_traveller_button = (Button) findViewById(R.id.add_traveller_button);
        textView = (TextView) findViewById(R.id.toolbar_subtitle);
        // The ID type row is routed to onClick(View) below, while the other rows get their
        // listeners in onClick().
        setOnClick(R.id.add_traveller_zhengjianleixing);
        onClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_traveller_zhengjianleixing:
                // Clears and refills the shared list so the picker offers only 身份证. The keyboard
                // is hidden first so it does not cover the picker.
                if (selects != null) {
                    selects.clear();
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(add_traveller_zhengjianleixing.getWindowToken(), 0);//强制隐藏键盘
                BS = "1";
                name = "证件类型";
                selects.add("身份证");
                pickerView.show();

                break;
        }
    }

    @Override
    public void initData() {
        // In edit mode the form is prefilled before the pickers are built.
        if (where == 1) {
            traBean = (EmployeesBean) getIntent().getSerializableExtra("traBean");
            setDate();
        }
        Options();
    }

    private void onClick() {
        add_traveller_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        add_traveller_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field checks run first. Add mode then requires an ID type picked on this
                // screen. Edit mode accepts the stored type when it is "1" (身份证) and otherwise
                // requires a new pick.
                if (checking()) {
                    if (where == 0) {
                        if (identityType == 0) {
                            ToastUtils.showToast("您还没有选择证件类型");
                        } else {
                            addTravelPost();
                        }
                    } else {
                        if (traBean.getCardType().equals("1") || identityType != 0) {
                            // An ID type left unchanged in edit mode falls back to 1, so this path
                            // never sends 0. Example: stored "1" with nothing picked turns
                            // identityType 0 into 1.
                            identityType = identityType == 0 ? 1 : identityType;
                            updateTravellerPost();
                        } else {
                            ToastUtils.showToast("您还未选择证件类型");
                        }
                    }
                }
            }
        });
        //性别选择
        add_traveller_xingbie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same shared-list pattern as the ID type row, but BS "0" sends the choice to the
                // gender label.
                if (selects != null) {
                    selects.clear();
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(add_traveller_xingbie.getWindowToken(), 0);//强制隐藏键盘
                BS = "0";
                name = "选择性别";
                selects.add("男");
                selects.add("女");
                pickerView.show();
            }
        });
        //通讯录
        addTravellerBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system contact picker; request code 0 is matched in onActivityResult.
                Uri uri = ContactsContract.Contacts.CONTENT_URI;
                Intent intent = new Intent(Intent.ACTION_PICK, uri);
                startActivityForResult(intent, 0);
            }
        });
    }

    //输入文本检查
    private boolean checking() {
        // Checks the fields in screen order and stops at the first empty one, so each tap shows
        // only one toast. The gender label counts as chosen once it holds any text.
        if (TextUtils.isEmpty(add_traveller_xingbietext.getText())) {
            ToastUtils.showToast("您还没有选择性别");
            return false;
        } else if (TextUtils.isEmpty(addTravellerName.getText())) {
            ToastUtils.showToast("您还没有填写名字");
            return false;
        } else if (TextUtils.isEmpty(add_traveller_number.getText())) {
            ToastUtils.showToast("您还没有输入证件号");
            return false;
        } else if (TextUtils.isEmpty(addTravellerTele.getText())) {
            ToastUtils.showToast("您还没有输入手机号");
            return false;
        }
        return true;
    }

    //回填旅客信息
    private void setDate() {
        // Maps the stored card type strings "1" to "7" to their labels; any other value leaves the
        // label as laid out. Gender 1 shows 男 and every other value shows 女, while the raw value
        // is copied into gender for the request.
        addTravellerName.setText(traBean.getPsgerName());
        addTravellerTele.setText(traBean.getPhone());
        if (traBean.getCardType().equals("1")) {
            add_traveller_text.setText("身份证");
        } else if (traBean.getCardType().equals("2")) {
            add_traveller_text.setText("护照");
        } else if (traBean.getCardType().equals("3")) {
            add_traveller_text.setText("军官证");
        } else if (traBean.getCardType().equals("4")) {
            add_traveller_text.setText("回乡证");
        } else if (traBean.getCardType().equals("5")) {
            add_traveller_text.setText("台胞证");
        } else if (traBean.getCardType().equals("6")) {
            add_traveller_text.setText("港澳通行证");
        } else if (traBean.getCardType().equals("7")) {
            add_traveller_text.setText("其他");
        }
        add_traveller_number.setText(traBean.getCardID());
        gender = traBean.getGender();
        if (traBean.getGender() == 1) {
            add_traveller_xingbietext.setText("男");
        } else {
            add_traveller_xingbietext.setText("女");
        }
    }

    private void updateTravellerPost() {
        HttpParams params = new HttpParams();
        params.put("Name", addTravellerName.getText().toString());
        // IdentityType and DoumentType both carry the chosen type here, and PassgerUserId names
        // the record to change.
        params.put("IdentityType", identityType);
        params.put("DoumentType", identityType);
        params.put("Number", add_traveller_number.getText().toString());
        params.put("Gender", gender);
        params.put("Mobile", addTravellerTele.getText().toString());
        params.put("IsSaveFrequentContacts", true);
        params.put("PassgerUserId", traBean.getPassgerUserId());
        params.put("UserId", userId);
        params.put("Token", token);
        OkGo.post("http://203.0.113.1:8090/api/MyFrequentPassenger/UpdateFrequentPsger").
                params(params).
                execute(new StringCallback<AppResults<Integer>>() {
                    @Override
                    public void onSuccess(AppResults<Integer> results, Call call, Response response) {
                        // Any call that reaches onSuccess counts as saved; the result body is not
                        // inspected. RESULT_OK tells the caller that the data changed.
                        ToastUtils.showToast("修改成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Shows a fixed message instead of the exception text.
                        ToastUtils.showToast("修改失败，网络或服务器返回异常");
                    }
                });
    }

    private void addTravelPost() {
        HttpParams params = new HttpParams();
        params.put("Name", addTravellerName.getText().toString());
        // New travellers always send IdentityType 1, with the picked type in DoumentType.
        params.put("IdentityType", 1);
        params.put("DoumentType", identityType);
        params.put("Number", add_traveller_number.getText().toString());
        params.put("Gender", gender);
        params.put("Mobile", addTravellerTele.getText().toString());
        params.put("IsSaveFrequentContacts", true);
        params.put("UserId", userId);
        params.put("Token", token);
        OkGo.post("http://203.0.113.1:8090/api/MyFrequentPassenger/AddFrequentPsger").
                params(params).
                execute(new StringCallback<AppResults<String>>() {

                    @Override
                    public void onSuccess(AppResults<String> responseStatusAppResults, Call call, Response response) {
                        ToastUtils.showToast("添加成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Shows the exception's own message.
                        ToastUtils.showToast(e.getMessage());
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the contact picker's request 0 is handled. A null intent returns early and skips
        // super.
        switch (requestCode) {
            case 0:

                if (data != null) {
                    try {
                        Uri uri = data.getData();
                        // A null array or a missing number throws in the lines below and ends in
                        // the catch, which shows the 授权失败 (authorization failed) toast.
                        String[] contacts = getPhoneContacts(uri);
                        et_name = contacts[0];
                        et_tele = contacts[1];
                        addTravellerName.setText(et_name);
                        // Spaces are stripped from the number, so "12 34 56" becomes "123456".
                        addTravellerTele.setText(et_tele.replace(" ", ""));
                    } catch (Exception e) {
                        ToastUtils.tosasCenterShort("授权失败");
                    }

                } else {
                    return;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the display name and first phone number of the picked contact. Name and _ID come
     * from the first row of the contact URI, and the phone table is then queried by that
     * CONTACT_ID. Returns null when the first query gives no cursor; after an exception it shows a
     * toast and returns what was filled, so either entry may be null.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            Cursor phone = null;
            try {
                cursor.moveToFirst();
                //获取联系人姓名
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                contact[0] = cursor.getString(nameFieldColumnIndex);
                //获取联系人id
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                //获取联系方式
                phone = resolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
                if (phone != null) {
                    phone.moveToFirst();
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
            } catch (Exception e) {
                ToastUtils.tosasCenterShort("授权失败");
            } finally {
                // Both cursors are closed in finally, even when a read throws.
                if (phone != null) {
                    phone.close();
                }
                cursor.close();
            }

        } else {
            return null;
        }
        return contact;
    }

    private void Options() {
        // The callback writes the chosen text to the label BS names, then maps it to a code. 男 and
        // 女 set gender to 1 and 2, and the ID type labels set identityType 1 to 7 in the same
        // order as setDate. Example: picking 身份证 sets identityType to 1.
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the shared list as the last opener filled it.
                String tx = selects.get(options1);
                if (BS.equals("0")) {
                    add_traveller_xingbietext.setText(tx);
                } else {
                    add_traveller_text.setText(tx);
                }
                if (tx.equals("男")) {
                    gender = 1;
                }
                if (tx.equals("女")) {
                    gender = 2;
                }
                if (tx.equals("身份证")) {
                    identityType = 1;
                }
                if (tx.equals("护照")) {
                    identityType = 2;
                }
                if (tx.equals("军官证")) {
                    identityType = 3;
                }
                if (tx.equals("回乡证")) {
                    identityType = 4;
                }
                if (tx.equals("台胞证")) {
                    identityType = 5;
                }
                if (tx.equals("港澳通行证")) {
                    identityType = 6;
                }
                if (tx.equals("其他")) {
                    identityType = 7;
                }

            }
        }).
                setTitleText(name).
                setSubCalSize(18).
                setContentTextSize(20).
                setTitleSize(20).

                build();
        // The picker is bound to the shared selects list, which each opener refills before calling
        // show.
        pickerView.setPicker(selects);
        // The date picker writes its choice to the year-month label in getTime's format.
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                add_traveller_nianyuetext.setText(getTime(date));
            }
        }).
                setType(new boolean[]{true, true, true, false, false, false})
                .setContentSize(20)
                .setTitleSize(20).setTitleText("选择日期")
                .build();
    }

    private String getTime(Date date) {
        // Formats the date as a four-digit year, a two-digit month and a two-digit day joined by
        // dashes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs with the addActivity call in onCreate. onDestroy makes the same call, so a back
        // press reaches it twice.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
