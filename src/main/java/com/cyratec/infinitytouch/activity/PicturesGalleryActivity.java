/*
 * Shows a grid of fingerprint images read from two external-storage folders and opens a tapped
 * image in an external viewer. onCreate binds the views, then getImageFiles scans the order folder
 * and parses names and dates from each file name. It chains into getSavedFingerprintImageFiles,
 * which adds the saved folder's files and calls addData to build the grid items. The adapter is
 * created afterwards over the filled list, and a tapped position indexes imageFiles to build a
 * FileProvider URI.
 */
package com.cyratec.infinitytouch.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.adapter.GridViewCustomAdapter;
import com.cyratec.infinitytouch.model.pojo.ImageItem;
import com.cyratec.infinitytouch.util.CustomDate;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;

public class PicturesGalleryActivity extends AppCompatActivity {
    CompositeDisposable viewDisposabes;
    Unbinder unbinder;
    private ProgressBar mProgressBar;
    private GridView mGridView;
    private GridViewCustomAdapter mGridAdapter;
    private ArrayList<ImageItem> mGridData = new ArrayList<ImageItem>();
    /**
     * imagenames, dob and dod run parallel to imageFiles by index. Saved fingerprint files add a
     * name and a file but no dates, so dob and dod can be shorter.
     */
    private ArrayList<String> imagenames = new ArrayList<>();
    private ArrayList<String> dob=new ArrayList<>();
    private ArrayList<String> dod=new ArrayList<>();
    private File[] images;
    @BindView(R.id.gridView)
    GridView main_content;
    @BindView(R.id.layout_imageNotFound)
    LinearLayout layout_imageNotFound;
    private ArrayList<File> imageFiles=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictures_gallery);

        Toolbar toolbar=findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);

        // Binding must come before getImageFiles. That call ends in addData or in its own catch
        // block, and both toggle main_content and layout_imageNotFound.
        unbinder = ButterKnife.bind(PicturesGalleryActivity.this);
        getImageFiles();

        // This is the same view as main_content, which is bound to the same id.
        mGridView = findViewById(R.id.gridView);
        mProgressBar = findViewById(R.id.progressBar);
        mGridAdapter = new GridViewCustomAdapter(this, R.layout.downloadpicturelayout, mGridData);
        // mGridData is already filled at this point, so the adapter starts with every item.
        mGridView.setAdapter(mGridAdapter);

        gotodeatilsImage();
    }

    private void setImageAvailableLayout() {
        main_content.setVisibility(View.VISIBLE);
        layout_imageNotFound.setVisibility(View.GONE);
    }

    private void setImageNotAvailableLayout() {
        main_content.setVisibility(View.GONE);
        layout_imageNotFound.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewDisposabes != null) {
            if (!viewDisposabes.isDisposed()) viewDisposabes.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    //--------------------------- Private Methods -----------------------------------------------------------------

    private void addData() {

        BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_fingerprint_100dp);

        // If neither folder yielded a file, the grid is hidden and the not-found layout is shown
        // instead.
        if (imageFiles.size() > 0) {
            setImageAvailableLayout();
            for (int i = 0; i < imageFiles.size(); i++) {
                ImageItem item = new ImageItem();
                item.setName(imagenames.get(i));
                // Saved fingerprint files have no dob or dod entry, so get(i) throws for them. The
                // exception is caught, and the item is added without dates.
                try{
                    item.setDOB(dob.get(i));
                    item.setDOD(dod.get(i));
                }catch (Exception e){
                    e.printStackTrace();
                }
                item.setImageFile(imageFiles.get(i));
                mGridData.add(item);
            }
        } else setImageNotAvailableLayout();
    }
    //all images fetced from inside the file
    private void getImageFiles() {
        try{
            String path = Environment.getExternalStorageDirectory().toString()+"/infinity/MyImages/OrderFingerprint";
            Log.d("Files", "Path: " + path);
            File directory = new File(path);
            File[] files = directory.listFiles();
            Log.d("Files", "Size: "+ (files != null ? files.length : 0));
            for (int i = 0; files != null && i < files.length; i++)
            {
                try{
                    String name=files[i].getName();
                    // Needs at least four underscore-separated parts. For example, A_B_x_y_z.jpg
                    // gives the name "A B", with the DOB from x and the DOD from y. Fewer parts
                    // throw ArrayIndexOutOfBoundsException, and the file is skipped.
                    String[] split=name.split("_");

                    String patientName=split[0]+" "+split[1];
                    String dob=split[2];
                    String dob_display="DOB: "+ CustomDate.getInstance().getConvertedDate(dob);
                    String dod=split[3];
                    String dod_display="DOD: "+ CustomDate.getInstance().getConvertedDate(dod);
                    // Every value is computed before any list is touched, so a failing file adds
                    // nothing and the four lists stay aligned.
                    imagenames.add(patientName);
                    this.dob.add(dob_display);
                    this.dod.add(dod_display);

                    imageFiles.add(files[i]);
                }catch (NullPointerException | ArrayIndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
            // Chains into the saved-folder scan, which then calls addData, so grid items are built
            // in one place only.
            getSavedFingerprintImageFiles();
        }catch (NullPointerException e){
            e.printStackTrace();
            // When this catch runs, neither the saved-folder scan nor addData runs, and the grid
            // stays empty.
            setImageNotAvailableLayout();
        }

    }
    //all images fetced from inside the file
    private void getSavedFingerprintImageFiles() {
        try{
            String path = Environment.getExternalStorageDirectory().toString()+"/infinity/MyImages/SavedFingerprint";
            Log.d("Files", "Path: " + path);
            File directory = new File(path);
            File[] files = directory.listFiles();
            Log.d("Files", "Size: "+ (files != null ? files.length : 0));
            for (int i = 0; files != null && i < files.length; i++)
            {
                try{
                    String name=files[i].getName();
                    // Saved files use the whole file name as the display name.
                    imagenames.add(name);
                    imageFiles.add(files[i]);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }
            addData();
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    private void gotodeatilsImage() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent();
                intent.setType("image/*");
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus ".provider" and must match a FileProvider
                // declared for the app. The read grant lets the viewer open the content URI.
                // Position i lines up with imageFiles because addData built the items in that
                // order.
                intent.setDataAndType(
                        FileProvider.getUriForFile(PicturesGalleryActivity.this.getBaseContext(),
                                PicturesGalleryActivity.this
                                        .getApplicationContext()
                                        .getPackageName() + ".provider",
                                imageFiles.get(i)),
                        "image/*");
                startActivity(intent);
            }
        });
    }
}
