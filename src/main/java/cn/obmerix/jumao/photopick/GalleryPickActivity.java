/*
 * Shows device images newest first in a three-column grid, with an optional camera cell at
 * position 0 that shifts every photo index by one. Picks are kept in a list separate from the
 * config's pathList: a click replaces the pick or toggles it, and confirm hands a copy to the
 * callback, after optionally centre-cropping the single choice into a file under the app's
 * external files directory. A camera shot is put at the front of the photo list and, in single
 * mode, confirmed at once. Confirm and cancel both end with onFinish and finish().
 */
package cn.obmerix.jumao.photopick;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择页：网格列出 MediaStore 中的图片（isShowCamera 时第一格为拍照），
 * 点格子选中（单选时替换，多选时切换，最多 maxSize 张），点"确定"把所选路径交给回调。
 */
public class GalleryPickActivity extends Activity implements View.OnClickListener {
    /**
     * Matched in onActivityResult to tell the camera's result from other results.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int COLUMNS = 3;

    private GalleryConfig config;
    private final List<String> photos = new ArrayList<>();
    private final List<String> selected = new ArrayList<>();
    private GridAdapter adapter;
    private TextView tvConfirm;
    private File cameraFile;
    /**
     * Side in pixels of one square cell: screen width divided by COLUMNS, e.g. 1080 / 3 = 360. It
     * is also the load size passed to the image loader.
     */
    private int itemSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_pick);
        // Needs GalleryPick.setGalleryConfig to have been called earlier in this process.
        config = GalleryPick.getInstance().getGalleryConfig();
        if (config.pathList != null) {
            // 复制一份：回调方常在 onSuccess 里清空自己的 pathList
            for (String path : config.pathList) {
                // Preselection keeps the same limits as clicks: up to maxSize paths in multi mode
                // and only the first path in single mode; e.g. five paths with maxSize 3 keep the
                // first three.
                if (config.multiSelect ? selected.size() < config.maxSize : selected.isEmpty()) {
                    selected.add(path);
                }
            }
        }
        itemSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        // Photos are loaded before the adapter is attached, since getItemCount reads the list
        // size.
        loadPhotos();

        findViewById(R.id.gallery_back).setOnClickListener(this);
        tvConfirm = findViewById(R.id.gallery_confirm);
        tvConfirm.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.gallery_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        adapter = new GridAdapter();
        recyclerView.setAdapter(adapter);
        // Shows the count for any preselected paths from the start.
        updateConfirm();
    }

    /** 按添加时间倒序读取系统图片 */
    private void loadPhotos() {
        // Only the file path column is requested, so getString(0) below reads that path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Rows with no path are skipped, so every entry in photos is a non-null string.
            if (path != null) {
                photos.add(path);
            }
        }
        cursor.close();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gallery_back) {
            cancel();
        } else if (v.getId() == R.id.gallery_confirm) {
            confirm();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back button goes through cancel too, so the callback hears onCancel and
        // onFinish instead of the screen simply closing.
        cancel();
    }

    private void cancel() {
        config.iHandlerCallBack.onCancel();
        config.iHandlerCallBack.onFinish();
        finish();
    }

    private void confirm() {
        // With nothing picked the activity stays open and no callback fires.
        if (selected.isEmpty()) {
            ToastUtils.showToast(this, "请选择图片");
            return;
        }
        // A copy is handed out, so the callback may keep or clear it without touching selected.
        List<String> result = new ArrayList<>(selected);
        // Cropping applies only in single mode, where result has exactly one entry.
        if (config.crop && !config.multiSelect) {
            String cropped = crop(result.get(0));
            // When cropping fails the activity stays open and onError fires, but neither onSuccess
            // nor onFinish is called, so the user can pick again.
            if (cropped == null) {
                ToastUtils.showToast(this, "图片处理失败");
                config.iHandlerCallBack.onError();
                return;
            }
            result.set(0, cropped);
        }
        config.iHandlerCallBack.onSuccess(result);
        config.iHandlerCallBack.onFinish();
        finish();
    }

    private void onItemClick(int position) {
        // The camera cell, when shown, always sits at grid position 0.
        if (config.isShowCamera && position == 0) {
            openCamera();
            return;
        }
        // With the camera cell present, grid positions run one ahead of photos indexes: position 4
        // reads photos.get(3).
        String path = photos.get(config.isShowCamera ? position - 1 : position);
        if (!config.multiSelect) {
            selected.clear();
            selected.add(path);
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < config.maxSize) {
            selected.add(path);
        } else {
            ToastUtils.showToast(this, "最多选择" + config.maxSize + "张图片");
            return;
        }
        // Every cell is redrawn rather than one, because removing a pick changes the numbers shown
        // on other cells.
        adapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        // Multi mode shows count and limit, e.g. two picks out of nine read 确定(2/9).
        tvConfirm.setText(config.multiSelect
                ? "确定(" + selected.size() + "/" + config.maxSize + ")" : "确定");
    }

    /** 应用外部文件目录下的 filePath 目录（无需存储权限，FileProvider 的 external-files-path 覆盖它） */
    private File saveDir() {
        // mkdirs returns false when the directory already exists, so its result is not read as a
        // failure.
        File dir = new File(getExternalFilesDir(null), config.filePath);
        dir.mkdirs();
        return dir;
    }

    private void openCamera() {
        // The name comes from the current millisecond, and the file is kept in cameraFile so
        // onActivityResult knows where the camera wrote.
        cameraFile = new File(saveDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a content Uri from FileProvider, with config.provider as the
        // authority, plus write permission on it through the flag below.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, config.provider, cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, "没有可用的相机");
            config.iHandlerCallBack.onError();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled shot and a null cameraFile.
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || cameraFile == null) {
            return;
        }
        String path = cameraFile.getAbsolutePath();
        // The new shot goes first, matching the newest-first order of loadPhotos.
        photos.add(0, path);
        if (!config.multiSelect) {
            // 单选时拍完即确定
            selected.clear();
            selected.add(path);
            confirm();
            return;
        }
        // In multi mode the shot is picked only while below maxSize; at the limit it shows in the
        // grid unpicked, with no toast.
        if (selected.size() < config.maxSize) {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateConfirm();
    }

    /** 按比例居中裁剪并缩小，保存为 jpg，返回新文件路径；失败返回 null */
    private String crop(String path) {
        // This first pass reads only the dimensions, without allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles inSampleSize while halving the short side once more would still reach the larger
        // bound. For 4000x3000 with 500x500 bounds: 3000/2 = 1500 gives 2, 3000/4 = 750 gives 4,
        // 3000/8 = 375 stops, so the image decodes at 1000x750.
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2)
                >= Math.max(config.maxWidth, config.maxHeight)) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // A file that cannot be decoded returns null here, which confirm reports as a failure.
        Bitmap src = BitmapFactory.decodeFile(path, options);
        if (src == null) {
            return null;
        }
        // Takes the largest centred region with the configured ratio: full width first, full
        // height if that is too tall. For 1000x750 at 1:1, ch = 1000 > 750, so the region is
        // 750x750 starting at x 125, y 0.
        int w = src.getWidth();
        int h = src.getHeight();
        int cw = w;
        int ch = w * config.aspectRatioY / config.aspectRatioX;
        if (ch > h) {
            ch = h;
            cw = h * config.aspectRatioX / config.aspectRatioY;
        }
        // The scale never exceeds 1, so small images are not enlarged: 750x750 into 500x500 gives
        // min(1, 0.667, 0.667), about 0.667, and the saved image is about 500x500.
        float scale = Math.min(1f, Math.min((float) config.maxWidth / cw, (float) config.maxHeight / ch));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap out = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch, matrix, true);
        File file = new File(saveDir(), "CROP_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream os = new FileOutputStream(file);
            // JPEG at quality 90; the CROP_ file sits beside camera shots in saveDir.
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.close();
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    private class GridAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(GalleryPickActivity.this)
                    .inflate(R.layout.gallery_pick_item, parent, false);
            // Sets each cell's height to its column width so the grid shows squares.
            view.getLayoutParams().height = itemSize;
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the current data rather
                    // than the data at bind time.
                    onItemClick(holder.getAdapterPosition());
                }
            });
            boolean camera = config.isShowCamera && position == 0;
            holder.image.setVisibility(camera ? View.GONE : View.VISIBLE);
            holder.text.setVisibility(camera ? View.VISIBLE : View.GONE);
            if (camera) {
                holder.check.setVisibility(View.GONE);
                return;
            }
            String path = photos.get(config.isShowCamera ? position - 1 : position);
            config.imageLoader.displayImage(GalleryPickActivity.this, path, holder.image, itemSize, itemSize);
            // The badge shows the 1-based order of the pick in multi mode (indexOf 0 shows 1) and
            // a check mark in single mode; it is hidden when the path is not picked.
            int index = selected.indexOf(path);
            holder.check.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            holder.check.setText(config.multiSelect ? String.valueOf(index + 1) : "✓");
        }

        @Override
        public int getItemCount() {
            // One extra cell for the camera when it is shown.
            return photos.size() + (config.isShowCamera ? 1 : 0);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;
        TextView check;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gallery_item_image);
            text = itemView.findViewById(R.id.gallery_item_camera);
            check = itemView.findViewById(R.id.gallery_item_check);
        }
    }
}
