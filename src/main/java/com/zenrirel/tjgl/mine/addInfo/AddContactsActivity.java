/*
 * Screen for entering a frequent contact's name, phone and email. The form starts blank, is
 * prefilled from an AddContactslist passed in the intent, or is filled from a contact picked in
 * the system contacts app. Picking starts an ACTION_PICK activity with request code 0, and
 * onActivityResult hands the returned URI to getPhoneContacts, which reads the name from the
 * contact row and then the first number from the phone table. The save button validates the fields
 * in a fixed order and, once all pass, finishes with result code 3.
 */
package com.zenrirel.tjgl.mine.addInfo;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.tjgl.R;
import com.zenrirel.tjgl.base.BaseActivity;
import com.zenrirel.tjgl.mine.addInfo.bean.AddContactslist;
import com.zenrirel.tjgl.tools.AppManager;
import com.zenrirel.tjgl.utils.NetWorkUtils;
import com.zenrirel.tjgl.utils.ToastUtils;

public class AddContactsActivity extends BaseActivity {
    private ImageView add_contacts_book;
    private EditText add_contacts_name,add_contacts_number,add_contacts_email;
    /**
     * Name and number of the last picked contact, filled in onActivityResult.
     */
    private String et_name;
    private String et_tele;
    /**
     * Toolbar subtitle. While it reads "编辑", the contacts picker stays closed.
     */
    private TextView textView;
    private SwitchView add_contacts_switchView;
    private Button add_contacts_button;
    private AddContactslist addContactslist;
    /**
     * True when the intent carried an AddContactslist. initData then prefills the fields and
     * switches the button text and title.
     */
    private boolean  isModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("添加常联系人");
        addContactslist=getIntent().getParcelableExtra("AddContactslist");
        if (addContactslist!=null){
            isModify=true;
        }
        isShowBacking();
        // iniView must run before initData and onClick, which both dereference the views it looks
        // up. The overridden initView is left empty.
        iniView();
        initData();
        onClick();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contacts;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {

    }
    private void iniView(){
        textView=findViewById(R.id.toolbar_subtitle);
        add_contacts_book=findViewById(R.id.add_contacts_book);
        add_contacts_name = findViewById(R.id.add_contacts_names);
        add_contacts_number = findViewById(R.id.add_contacts_numbers);
        add_contacts_email=findViewById(R.id.add_contacts_email);
        add_contacts_button = findViewById(R.id.add_contacts_button);
        add_contacts_switchView=findViewById(R.id.add_contacts_switchView);
    }

    @Override
    public void initData() {
        if (isModify) {
            add_contacts_name.setText(addContactslist.getLinkMan());
            add_contacts_number.setText(addContactslist.getLinkPhone());
            add_contacts_email.setText(addContactslist.getLinkMail());
            add_contacts_button.setText("确定");
            getToolbarTitle().setText("修改联系人");
        }
    }

    private void  onClick(){
        add_contacts_book.setOnClickListener(this);
        add_contacts_switchView.setOnClickListener(this);
        add_contacts_button.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode)
        {
            // Request code 0 is the contacts pick started from add_contacts_book.
            case 0:
                if (data == null) {
                    return;
                }
                // getPhoneContacts returns null when the query gives no cursor, and it leaves the
                // number null when no phone row was read. Either way the dereferences below throw,
                // and the catch shows the failure toast.
                try{
                    Uri dataUri = data.getData();
                    String[] str = getPhoneContacts(dataUri);
                    et_name = str[0];
                    et_tele = str[1];
                    add_contacts_name.setText(et_name);
                    // Spaces inside the number are removed, e.g. "138 0013 8000" becomes
                    // "13800138000", because isMobileNO later checks this field.
                    add_contacts_number.setText(et_tele.replace(" ", ""));
                    LogUtils.i( et_name);
                } catch (Exception e){
                    ToastUtils.tosasCenterShort("授权失败");
                }
                break;

            default:
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * 读取手机联系人
     * @param dataUri  联系人Uri
     * @return  存放联系人姓名和手机号码的数组
     */
    private String[] getPhoneContacts(Uri dataUri){
        // Index 0 holds the display name and index 1 the first phone number. An entry stays null
        // if reading it failed.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = this.getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(dataUri,null,null, null, null);
        if (cursor != null)
        {
            Cursor phone = null;
            try{
                // Only the first row of the picked URI is read.
                cursor.moveToFirst();
                //取得联系人姓名
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                contact[0] = cursor.getString(nameFieldColumnIndex);
                //取得电话号码
                String ContactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                // The picked row's _ID is bound as the CONTACT_ID selection argument, so only that
                // contact's phone rows come back.
                phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                + "=?",
                        new String[]{ContactId}, null);
                LogUtils.i(cursor.getString(nameFieldColumnIndex));
                if (phone != null)
                {
                    // Takes the first phone row only. If there is none, moveToFirst fails and
                    // getString throws; the catch below turns that into a toast, with contact[1]
                    // still null.
                    phone.moveToFirst();
                    LogUtils.i(phone.getString(phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    contact[1] = phone.getString(phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
            } catch(Exception e){
               // Errors are not rethrown, so the caller still receives the partly filled array.
               ToastUtils.tosasCenterShort("授权失败");
            } finally {
                // Both cursors are closed on success and on error.
                if (phone != null) {
                    phone.close();
                }
                cursor.close();
            }
        }
        else
        {
            return null;
        }
        return contact;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_contacts_book:
                if (textView.getText()!=null&&!textView.getText().toString().equals("编辑")){
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    // Request code 0 must match case 0 in onActivityResult.
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.add_contacts_button:
                // Checks run in order: name present, number present, email present, email format,
                // then number format. Only the first failure is shown as a toast.
                if (add_contacts_name.getText().toString().equals("")){
                    ToastUtils.tosasCenterShort("姓名不能为空");
                }else if (add_contacts_number.getText().toString().equals("")){
                    ToastUtils.tosasCenterShort("电话号码不能为空");
                }else if (add_contacts_email.getText().toString().equals("")){
                    ToastUtils.tosasCenterShort("邮箱不能为空");
                }else if (!NetWorkUtils.isEmail(add_contacts_email.getText().toString())){
                    ToastUtils.tosasCenterShort("邮箱格式不正确");
                }else if (!NetWorkUtils.isMobileNO(add_contacts_number.getText().toString())){
                    ToastUtils.tosasCenterShort("电话号码格式不正确");
                }else {
                    // Result code 3 is returned without a data intent.
                    setResult(3);
                    finish();
                }
                break;


        }
    }
}
