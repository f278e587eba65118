/*
 * Base activity that gives subclasses lazily built API service objects, a loading dialog, a
 * funeral-home user check and an internet check. Each API getter builds its object on first call
 * and keeps it in a field, so later calls on the same activity instance return that object. The
 * datamanger field is only set in onCreate, so it stays null until super.onCreate has run.
 */
package com.cyratec.infinitytouch.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.constants.MyConstant;
import com.cyratec.infinitytouch.helper.NetworkManager;
import com.cyratec.infinitytouch.rest.APIClient;
import com.cyratec.infinitytouch.util.CustomLoadingDialog;
import com.cyratec.infinitytouch.util.Datamanger;

public class BaseActivity extends AppCompatActivity {
    Datamanger datamanger;
    APIInterface apiInterface;
    APIInterface photoEditApiInterface;
    CustomLoadingDialog customLoadingDialog;

    public APIInterface createAPIInterface() {
        if (apiInterface == null) {
            apiInterface = APIClient.getClient().create(APIInterface.class);
        }
        return apiInterface;
    }

    /**
     * Uses its own cached field, separate from the one used by createAPIInterface.
     */
    public APIInterface createPhotoEditAPIInterface() {
        if (photoEditApiInterface == null) {
            photoEditApiInterface = APIClient.getPhotoEditClient().create(APIInterface.class);
        }
        return photoEditApiInterface;
    }

    public CustomLoadingDialog getLoadingDialog() {
        // Takes the dialog from CustomLoadingDialog.getInstance and sets its layout again on every
        // call, storing the latest one in the field.
        customLoadingDialog = CustomLoadingDialog.getInstance(BaseActivity.this);
        customLoadingDialog.setContentView(R.layout.custom_loading_dialog);
        return customLoadingDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        datamanger = new Datamanger(getApplicationContext());
    }
    public boolean checkIsFuneralHome()
    {
        Boolean isFH = false;
        // Reads the user type through CyraTec's Datamanger, not this activity's datamanger field;
        // only an exact equals match with USER_TYPE_FUNERAL_HOME gives true.
        if (CyraTec.getDatamanger().getUserType().equals(MyConstant.USER_TYPE_FUNERAL_HOME)) {
            isFH = true;
        }
        return isFH;
    }
    public boolean isInternetAvailable() {
        return NetworkManager.getInstance().checkInternetConnection();
    }
}
