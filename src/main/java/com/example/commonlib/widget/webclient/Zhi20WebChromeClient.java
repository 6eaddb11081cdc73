package com.example.commonlib.widget.webclient;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Zhi20WebChromeClient extends WebChromeClient {

	private Context mContext;
	private WebView webView;
	/**
	 * Pending upload callback from the page, set by onShowFileChooser; clear() and
	 * onActivityResult set it to null after it receives a value, so later results without a new
	 * request return early.
	 */
	public ValueCallback<Uri[]> mUploadCallbackAboveL;
	/**
	 * Target of the last camera capture, written by takePhoto and read back for request code 1,
	 * because the capture intent writes to EXTRA_OUTPUT instead of returning a data Uri.
	 */
	private Uri fileUri;
	/**
	 * Non-null while a fullscreen view is shown; showCustomView refuses a second view while it is
	 * set, and hideCustomView does nothing while it is null.
	 */
	private View customView;
	private FrameLayout fullscreenContainer;
	private WebChromeClient.CustomViewCallback customViewCallback;

	public Zhi20WebChromeClient(Context context, WebView webView) {
		this.mContext = context;
		this.webView = webView;
	}

	/**
	 * Returning true tells the WebView the app will answer uploadCallback itself; the cast means
	 * the client must be built with an Activity context.
	 */
	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadCallback, WebChromeClient.FileChooserParams fileChooserParams) {
		MLog.e("web", "onShowFileChooser >>> ");
		mUploadCallbackAboveL = uploadCallback;
		setAcceptTypesHand((Activity) mContext, fileChooserParams);
		return true;
	}

	/**
	 * Only the first accept type is compared, as an exact string, so "image/png" falls through to
	 * the file picker in setAcceptTypesHand.
	 */
	private boolean isAccept(WebChromeClient.FileChooserParams fileChooserParams, String accept) {
		// A null params object or a null or empty accept array gives false, so such requests end
		// in selectFile.
		return fileChooserParams != null && fileChooserParams.getAcceptTypes() != null &&
			fileChooserParams.getAcceptTypes().length>0 &&
			fileChooserParams.getAcceptTypes()[0].equals(accept);
	}

	/**
	 * Returns the CAMERA rationale flag, which is true when the user has denied the permission
	 * before without asking not to be asked again; callers then send the user to the settings
	 * dialog instead of requesting again.
	 */
	private boolean lacksTakePhotoPermission(Activity activity) {
		if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)){
			MLog.e("iop", "truetruetruetrue");
			return true;
		} else {
			MLog.e("iop", "falsefalsefalsefalse");
			return false;
		}
	}

	/**假如有了权限 就直接使用相机，否则就去请求相机*/
	private void checkPermission(Activity activity, int type) {
		MLog.e("iop", "checkPermission---");
		// type doubles as the request code: 1 adds write storage to camera and leads to takePhoto,
		// while 3 adds record audio and leads to recordVideo.
		List<String> permissionLists = new ArrayList<>();
		permissionLists.add(Manifest.permission.CAMERA);
		if (type == 3) {
			permissionLists.add(Manifest.permission.RECORD_AUDIO);
		} else if (type == 1){
			permissionLists.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		String[] permission = EPermissionUtil.checkSelfPermissionStrings(activity, permissionLists);
		// If the helper returns any permission names, they are requested and the action resumes in
		// onRequestPermissionsResult with the same code; otherwise the action starts at once.
		if (permission != null && permission.length > 0) {
			ActivityCompat.requestPermissions(activity, permission, type);
			MLog.e("iop", "requestPermissions---");
		} else {
			if (type == 1) {
				takePhoto(activity);
			} else if (type == 3){
				recordVideo(activity);
			}
		}
	}


	private boolean lacksTakeRecordPermission(Activity activity) {
		if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)){
			MLog.e("iop", "truetruetruetrue");
			return true;
		} else {
			MLog.e("iop", "falsefalsefalsefalse");
			return false;
		}
	}

	/**请求权限的回调*/
	public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// An empty grantResults array does nothing here, so the upload callback stays pending
		// until something else answers it.
		List<Integer> permissionLists = new ArrayList<>();
		if (grantResults.length > 0) { //判断请求权限后，同意 还是拒绝的回调
			for (int num : grantResults) {
				permissionLists.add(num);
			}
			if(EPermissionUtil.isAllPermissionGranted(permissionLists)) {
				switch (requestCode) {
					case 1:
						takePhoto(activity);
						break;
					case 3:
						recordVideo(activity);
						break;
				}
			} else {
				// A denial shows the matching settings dialog, whose cancel button answers the
				// page with null through clear().
				if (requestCode == 1) {
					showPermissionDialog(activity);
				} else if (requestCode == 3) {
					showPermissionVideoDialog(activity);
				}
			}
		}
	}

	public void showOptions(Activity activity) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		// Cancelling the choice dialog runs clear(), so the page receives null instead of waiting.
		alertDialog.setOnCancelListener(new ReOnCancelListener());
		alertDialog.setTitle("选择操作");
		CharSequence[] options = new CharSequence[]{"相机", "相册"};
		alertDialog.setItems(options, new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int which) {
				   if (which == 0) {

					   // On M and up, a true rationale flag goes straight to the settings dialog.
					   // Below M, permissions are granted at install, so the camera opens
					   // directly.
					   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && lacksTakePhotoPermission(activity)) {
						   showPermissionDialog(activity);
					   } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
						   takePhoto(activity);
					   } else {
						   checkPermission(activity, 1);
					   }

				   } else {
					   Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					   activity.startActivityForResult(intent, 2);
				   }
			   }
		   });
		alertDialog.show();
	}

	/**
	 * A null value tells the WebView the choice was cancelled; the field is then nulled so the
	 * callback cannot be answered twice.
	 */
	private void clear() {
		if(mUploadCallbackAboveL != null) {
			mUploadCallbackAboveL.onReceiveValue(null);
			mUploadCallbackAboveL = null;
		}
	}

	/**
	 * Other codes, such as 101 on return from the settings screen, fall to default and cancel the
	 * upload, so the user must start the choice again.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Uri[] results = null;
		switch (requestCode) {
			case 1:
				if(resultCode == Activity.RESULT_OK){
					if(mUploadCallbackAboveL == null) {
						return;
					}
					// A successful capture returns the pre-chosen fileUri, for example the
					// timestamped jpg in the external cache that takePhoto made.
					results = new Uri[]{fileUri};
					mUploadCallbackAboveL.onReceiveValue(results);
				}else {
					if(mUploadCallbackAboveL == null) {
						return;
					}
					// With a non-OK result code, parseResult yields null, which the WebView treats
					// as a cancel.
					results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
					mUploadCallbackAboveL.onReceiveValue(results);
				}
				break;
			case 2:
			case 4:
				if (mUploadCallbackAboveL == null) {
					return;
				}
				results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
				mUploadCallbackAboveL.onReceiveValue(results);
				break;
			case 3:
				if (mUploadCallbackAboveL == null) {
					return;
				}
				// For video, success passes data.getData(), while a cancel sends an empty array
				// instead of null.
				Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
				if (mUploadCallbackAboveL != null) {
					if (resultCode == Activity.RESULT_OK) {
						mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
					} else {
						mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
					}
				}
				break;
			default:
				clear();
				break;
		}
		// Every case that gets this far drops the callback, even when it was already answered.
		mUploadCallbackAboveL = null;
	}

	/**
	 * The dialog can't be dismissed by an outside touch; "前往设置" opens this app's details page with
	 * code 101, and "取消" cancels the upload. The activity must be a FragmentActivity.
	 */
	private void showPermissionDialog(final Activity activity) {
		CommonNiceDialog.init().setViewContent("相机/相册权限未开启", "相机/相册权限用于上传图片，当前无法进行图片获取，请前往设置中打开相机/存储权限", "取消", "前往设置")
			.setBtnListener(new CommonBtnListener() {
				@Override
				public void agree(BaseNiceDialog dialog) {
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
					intent.setData(uri);
					activity.startActivityForResult(intent, 101);
				}

				@Override
				public void cancel(BaseNiceDialog dialog) {
					clear();
				}
			}).setDimAmount(0.6f).setOutCancel(false).show(((FragmentActivity) activity).getSupportFragmentManager());
	}

	/**
	 * Same flow as showPermissionDialog, worded for camera and microphone; denials on the video
	 * path land here.
	 */
	private void showPermissionVideoDialog(final Activity activity) {
		CommonNiceDialog.init().setViewContent("相机/麦克风权限未开启", "相机/麦克风权限用于人脸识别认证，当前无法进行人脸识别，请前往设置中打开相机/麦克风权限", "取消",
			"前往设置").setBtnListener(new CommonBtnListener() {
			@Override
			public void agree(BaseNiceDialog dialog) {
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
				intent.setData(uri);
				activity.startActivityForResult(intent, 101);
			}

			@Override
			public void cancel(BaseNiceDialog dialog) {
				clear();
			}
		}).setDimAmount(0.6f).setOutCancel(false).show(((FragmentActivity) activity).getSupportFragmentManager());
	}

	/**
	 * Handles back presses and outside touches on the camera/gallery dialog.
	 */
	private class ReOnCancelListener implements DialogInterface.OnCancelListener {

		@Override
		public void onCancel(DialogInterface dialog) {
			clear();
		}
	}

	private void takePhoto(Activity activity) {
		// Each capture gets a new file named from the current millisecond time, so earlier photos
		// are not overwritten.
		String GETImageUrl = activity.getExternalCacheDir().getAbsolutePath();
		File file = new File(GETImageUrl, System.currentTimeMillis() + "webphoto.jpg");
		File parentFile = file.getParentFile();
		if (!parentFile.exists()) {
			parentFile.mkdirs();
		}
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			fileUri = FileProvider.getUriForFile(activity, App.INSTANCE.getPackageName() + ".MyFileProvider2", file);
		} else{
			fileUri = Uri.fromFile(file);
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

		activity.startActivityForResult(intent, 1);
	}

	public void recordVideo(Activity activity) {
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		// Quality 1 asks for high quality, and the duration limit is 10 seconds.
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1);
		intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,10);
		activity.startActivityForResult(intent, 3);
	}

	public void setAcceptTypesHand(Activity activity, FileChooserParams fileChooserParams) {
		if (isAccept(fileChooserParams, "video/*")) {
			// Either rationale flag being true is enough to show the settings dialog instead of
			// requesting.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (lacksTakePhotoPermission(activity) || lacksTakeRecordPermission(activity))) {
				showPermissionVideoDialog(activity);
			} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
				recordVideo(activity);
			} else {
				checkPermission(activity, 3);
			}
		} else if (isAccept(fileChooserParams, "image/*")) {
			showOptions(activity);
		} else {
			selectFile(activity);
		}
	}

	/**
	 * Accepts any MIME type but only openable content, and its result comes back under code 4.
	 */
	private void selectFile(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		activity.startActivityForResult(intent, 4);

	}

	@Nullable
	@Override
	public View getVideoLoadingProgressView() {
		// An empty full-size frame, so nothing visible is drawn while the video loads.
		FrameLayout frameLayout = new FrameLayout(mContext);
		frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
		return frameLayout;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		showCustomView(view, callback);
	}

	@Override
	public void onHideCustomView() {
		hideCustomView();
	}

	private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		// if a view already exists then immediately terminate the new one
		if (customView != null) {
			callback.onCustomViewHidden();
			return;
		}
		((BaseActivity) mContext).getWindow().getDecorView();

		// The decor view is cast to FrameLayout so the container can be stacked over all window
		// content with COVER_SCREEN_PARAMS.
		FrameLayout decor = (FrameLayout) ((BaseActivity) mContext).getWindow().getDecorView();
		fullscreenContainer = new Zhi20TBSWebChromeClient.FullscreenHolder(mContext);
		fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
		decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
		customView = view;
		setStatusBarVisibility(false);
		// Kept so hideCustomView can tell the WebView the fullscreen view is gone.
		customViewCallback = callback;
	}

	private void setStatusBarVisibility(boolean visible) {
		// With FLAG_FULLSCREEN as the mask, only that bit changes: 0 clears it and shows the
		// status bar, while FLAG_FULLSCREEN hides it.
		int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
		((BaseActivity) mContext).getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/** 视频退出全屏播放 */
	private void hideCustomView() {
		if (customView == null) {
			return;
		}
		setStatusBarVisibility(true);
		FrameLayout decor = (FrameLayout) ((BaseActivity) mContext).getWindow().getDecorView();
		decor.removeView(fullscreenContainer);

		fullscreenContainer = null;
		customView = null;
		// Both fields are reset before the WebView is told, so the next onShowCustomView is
		// accepted.
		customViewCallback.onCustomViewHidden();
		webView.setVisibility(View.VISIBLE);
	}

	//覆盖屏幕的参数。
	protected static final android.widget.FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new android.widget.FrameLayout.LayoutParams(
		FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

	@Nullable
	@Override
	public Bitmap getDefaultVideoPoster() {
		// Falls back to a bundled drawable when the platform supplies no poster.
		if (super.getDefaultVideoPoster() == null) {
			return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_goods);
		} else {
			return super.getDefaultVideoPoster();
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		MLog.e("onReceivedTitle >>> " + title);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Forwards the 0 to 100 load progress to the optional listener; without one, only the base
		// class sees it.
		if (myWebChromeClientCallBack != null)
			myWebChromeClientCallBack.myWebChromeClientCallBack(newProgress);
	}

	private MyWebChromeClientCallBack myWebChromeClientCallBack;

	public void setMyWebChromeClientCallBack(MyWebChromeClientCallBack myWebChromeClientCallBack) {
		this.myWebChromeClientCallBack = myWebChromeClientCallBack;
	}

	public interface MyWebChromeClientCallBack {
		void myWebChromeClientCallBack(int newProgress);
	}

	/**
	 * A black full-screen holder; returning true from onTouchEvent consumes touches that reach it,
	 * so they don't pass to views beneath.
	 */
	static class FullscreenHolder extends FrameLayout {

		public FullscreenHolder(Context ctx) {
			super(ctx);
			setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
		}

		@Override
		public boolean onTouchEvent(MotionEvent evt) {
			return true;
		}

	}
}
