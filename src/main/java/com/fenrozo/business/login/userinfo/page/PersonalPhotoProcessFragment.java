/*
 * Shows a chosen or captured picture in a crop view, lets the user confirm an oval crop, and
 * uploads the result as the account avatar. The arguments hold the image URI and a source type.
 * onCreateView reads them, onActivityCreated calls bindViewAndData, which sets per-source controls
 * in findViews and loads the image, and the load callback calls configCrop to enable and place the
 * crop. Confirm runs doOnConfirm, then checkToUploadImg, then uploadFile; a successful upload
 * writes the avatar data into a view model shared with the host activity and pops this page off
 * the back stack. uploadDisposable lets onDestroyView cancel a running upload.
 */
package com.fenrozo.business.login.userinfo.page;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.login.userinfo.viewmodel.SharedViewModel;
import com.bytedance.cropper.CropImageView;
import com.bytedance.cropper.GestureCropImageView;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseFragment;
import com.belnodex.edu.ei.R;

import io.reactivex.Observer;

import java.io.File;
import java.util.UUID;

import app.toast.ToastUtil;
import app.common.ViewContextKt;
import app.common.image.BitmapUtils;
import app.util.NetworkUtils;
import app.storage.StorageUtils;
import app.storage.TempFile;
import app.touch.TouchDelegateHelper;
import login.monitor.AccountMonitor;
import k.c0.a.k.k.avatar.UploadAvatarData;
import k.c0.a.k.k.photo.PhotoGotWrapper;
import app.lifecycle.NetworkFailReporter;
import app.util.ScreenUtils;
import app.albedor.PageInfo;
import app.upload5.PrivateChatStatus;
import app.upload5.ReaderHolder;
import app.upload5.UploadClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PersonalPhotoProcessFragment extends BaseFragment {

  /**
   * Bundle key for the source type int; FragmentFactory and onUpdateImgPath write it and
   * onCreateView reads it.
   */
  @NotNull
  public static final String FRAGMENT_ARGS_FROM_TYPE = "from_type";

  /**
   * Source types: 1 is view-only with no crop controls, 2 is the gallery picker and 3 the camera;
   * findViews and doOnRetake branch on them.
   */
  public static final int FRAGMENT_ARGS_FROM_TYPE_SELECT_PHOTO = 2;
  public static final int FRAGMENT_ARGS_FROM_TYPE_TAKE_PHOTO = 3;
  public static final int FRAGMENT_ARGS_FROM_TYPE_VIEW_PHOTO = 1;

  /**
   * Bundle key for the image URI string, which bindViewAndData parses with Uri.parse.
   */
  @NotNull
  public static final String FRAGMENT_ARGS_IMG_URL = "img_url";

  @NotNull
  public static final String TAG = "account-PersonalPhotoProcessFragment";

  /**
   * Builds new instances with both argument keys set, so the values live in the arguments bundle
   * rather than only in fields.
   */
  @NotNull
  public static final PersonalPhotoProcessFragment.FragmentFactory Companion = new FragmentFactory();

  /**
   * Set by onUpdateImgCancel. Once set it stays true, so each following onResume goes back.
   */
  public boolean backOnRetakeCancelled;

  /**
   * One of the FRAGMENT_ARGS_FROM_TYPE_* values, or 0 when the arguments lacked the key; 0 matches
   * no branch in findViews or doOnRetake.
   */
  public int fromType;

  /**
   * Becomes null if the arguments hold no img_url; bindViewAndData then falls back to Uri.EMPTY.
   */
  public String imgUrl = "";

  /**
   * Subscription of the running upload, kept so onDestroyView can dispose it once the view is
   * going away.
   */
  private Disposable uploadDisposable;

  /**
   * Resolved on the first getModel call. The store and factory come from the host activity, so
   * fragments of that activity that ask for SharedViewModel this way get one instance and can
   * observe the avatar data set after upload.
   */
  public final Lazy model$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreProvider(this), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(this));

  /**
   * One listener shared by several views and dispatched by view id; the crop_image and imgv_back
   * ids both lead to doOnBack.
   */
  public final View.OnClickListener onClickListener = new View.OnClickListener() {
    @Override
    public void onClick(@NotNull View view) {
      final int id = view.getId();
      if (id == R.id.crop_image) {
        PersonalPhotoProcessFragment.this.doOnBack();
      } else if (id == R.id.imgv_confirm) {
        PersonalPhotoProcessFragment.this.doOnConfirm();
      } else if (id == R.id.imgv_retake) {
        PersonalPhotoProcessFragment.this.doOnRetake();
      } else if (id == R.id.imgv_back) {
        PersonalPhotoProcessFragment.this.doOnBack();
      }

    }
  };

  /**
   * Wires confirm and retake clicks, applies per-source controls, sizes the crop area and starts
   * an async image load. onUpdateImgPath calls it again when a new picture arrives, so every step
   * here must cope with running a second time.
   */
  private final void bindViewAndData() {
    ImageView confirmView = (ImageView) this.getView().findViewById(R.id.imgv_confirm);
    if (confirmView != null) {
      confirmView.setOnClickListener(this.onClickListener);
    }

    ImageView retakeView = (ImageView) this.getView().findViewById(R.id.imgv_retake);
    if (retakeView != null) {
      retakeView.setOnClickListener(this.onClickListener);
    }

    // Uri.parse rejects null, so a missing URL is replaced by Uri.EMPTY.
    Uri uri = this.imgUrl != null ? Uri.parse(this.imgUrl) : Uri.EMPTY;
    StringBuilder message = new StringBuilder();
    message.append("imgUrl: ");
    message.append(this.imgUrl);
    Logger.d("account-PersonalPhotoProcessFragment", message.toString());
    this.findViews();
    CropImageView cropImage = (GestureCropImageView) this.getView().findViewById(R.id.crop_image);
    cropImage.setScaleType(CropImageView.ScaleType.FIT_INITIAL);
    cropImage = (GestureCropImageView) this.getView().findViewById(R.id.crop_image);
    // The crop area is a square as wide as the screen less 32dp, because both sides use the screen
    // width; for example, a 1080px screen at density 3 gives 1080 - 96 = 984 for each side.
    int firstSize = ScreenUtils.getScreenWidth(BaseApplication.Companion.getInstance());
    int firstPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F,
        BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());
    int secondSize = ScreenUtils.getScreenWidth(BaseApplication.Companion.getInstance());
    int secondPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F,
        BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());
    cropImage.setCropViewSize(firstSize - firstPadding, secondSize - secondPadding);
    CropImageView disabledImage = (GestureCropImageView) this.getView().findViewById(R.id.crop_image);
    // Gestures stay off until the image has loaded; configCrop turns them back on.
    disabledImage.setEnabled(false);
    ((GestureCropImageView) this.getView().findViewById(R.id.crop_image)).setImageUriAsync(uri);
    ((GestureCropImageView) this.getView().findViewById(R.id.crop_image))
        .setOnSetImageUriCompleteListener(new CropImageView.OnSetImageUriCompleteListener() {
          @Override
          public final void onSetImageUriComplete(CropImageView view, Uri imageUri, Exception error) {
            Lifecycle lifecycle = PersonalPhotoProcessFragment.this.getLifecycle();
            // The load ends asynchronously, so its result is applied only while the fragment is at
            // least CREATED.
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
              // With no decoded bitmap the URI could not be shown, so the user gets a toast and
              // the crop is never enabled.
              if (view.getShowBitmap() == null) {
                ToastUtil toastUtil = ToastUtil.INSTANCE;
                BaseApplication application = BaseApplication.Companion.getInstance();
                String text = BaseApplication.Companion.getInstance()
                    .getString(R.string.login_account_profile_picture_not_available);
                toastUtil.showShort(application, text, 0, false);
              } else {
                PersonalPhotoProcessFragment.this.configCrop();
              }
            }
          }
        });
  }

  /**
   * Gate before uploading the saved crop. With no network the temp file is deleted and a network
   * error toast is shown; a null file gives the upload-failed toast and a failure report;
   * otherwise uploadFile starts. The network check runs first, so with no connection a null file
   * still shows the network message.
   */
  private final void checkToUploadImg(File file) {
    StringBuilder message = new StringBuilder();
    message.append("checkToUploadImg, toUploadImgPath:");
    String path;
    if (file != null) {
      path = file.getAbsolutePath();
    } else {
      path = null;
    }

    message.append(path);
    Logger.i("account-PersonalPhotoProcessFragment", message.toString());
    if (!NetworkUtils.INSTANCE.isNetworkConnected(BaseApplication.Companion.getInstance())) {
      // The temp file is not uploaded, so it is deleted rather than left in storage.
      if (file != null) {
        file.delete();
      }
      ToastUtil toastUtil = ToastUtil.INSTANCE;
      BaseApplication application = BaseApplication.Companion.getInstance();
      String text = this.getString(R.string.login_text_net_error);
      toastUtil.showShort(application, text, 0, false);
    } else if (file == null) {
      ToastUtil toastUtil = ToastUtil.INSTANCE;
      BaseApplication application = BaseApplication.Companion.getInstance();
      String text = this.getString(R.string.login_account_profile_upload_failed);
      toastUtil.showShort(application, text, 0, false);
      NetworkFailReporter.INSTANCE.reportNetworkFailure(this);
    } else {
      StringBuilder uploadMessage = new StringBuilder();
      uploadMessage.append("checkToUploadImg, uploadFile:");
      uploadMessage.append(file.getAbsolutePath());
      Logger.i("PersonalDetailFragment", uploadMessage.toString());
      this.uploadFile(file);
    }
  }

  /**
   * Pops this page after a successful upload. Nothing happens when there is no fragment manager or
   * its state is already saved, because FragmentManager rejects back-stack changes after state
   * saving.
   */
  private final void clearCurrentPageStack() {
    FragmentManager fragmentManager = this.getFragmentManager();
    boolean stateSaved;
    if (fragmentManager != null) {
      stateSaved = fragmentManager.isStateSaved();
    } else {
      stateSaved = true;
    }

    if (stateSaved) {
      return;
    }

    fragmentManager = this.getFragmentManager();
    // In effect this pops only when the back stack is non-empty; an empty stack leaves the page in
    // place.
    if (fragmentManager == null || fragmentManager.getBackStackEntryCount() != 0) {
      fragmentManager = this.getFragmentManager();
      if (fragmentManager != null) {
        fragmentManager.popBackStack();
      }
    }

  }

  /**
   * Adjusts the controls to fromType; any other value, including 0, changes nothing.
   */
  private final void findViews() {
    int fromType = this.fromType;
    // View-only: no crop frame, no confirm/retake bar and a visible back arrow, and a single tap
    // on the image also goes back.
    if (fromType == FRAGMENT_ARGS_FROM_TYPE_VIEW_PHOTO) {
      CropImageView cropImage = (GestureCropImageView) this.getView().findViewById(R.id.crop_image);
      if (cropImage != null) {
        cropImage.setShowCropOverlay(false);
      }

      RelativeLayout opSection = (RelativeLayout) this.getView().findViewById(R.id.relati_crop_op_section);
      if (opSection != null) {
        opSection.setVisibility(View.GONE);
      }

      // Grows the back arrow's touch area inside ll_crop by 24 so the small icon is easier to hit.
      TouchDelegateHelper.obtainWithDelegate((ImageView) this.getView().findViewById(R.id.imgv_back),
          (RelativeLayout) this.getView().findViewById(R.id.ll_crop)).expand(24.0F);
      ImageView backView = (ImageView) this.getView().findViewById(R.id.imgv_back);
      if (backView != null) {
        backView.setVisibility(View.VISIBLE);
      }

      backView = (ImageView) this.getView().findViewById(R.id.imgv_back);
      if (backView != null) {
        backView.setOnClickListener(this.onClickListener);
      }

      GestureCropImageView gestureImage = (GestureCropImageView) this.getView().findViewById(R.id.crop_image);
      if (gestureImage != null) {
        gestureImage.setSingleClick(new Function0<Unit>() {
          @Override
          public Unit invoke() {
            PersonalPhotoProcessFragment.this.doOnBack();
            return Unit.INSTANCE;
          }
        });
      }
    } else if (fromType == FRAGMENT_ARGS_FROM_TYPE_TAKE_PHOTO) {
      // Camera source: the back arrow is hidden and the retake button gets the retake label.
      ImageView backView = (ImageView) this.getView().findViewById(R.id.imgv_back);
      if (backView != null) {
        backView.setVisibility(View.GONE);
      }

      TextView retakeText = (TextView) this.getView().findViewById(R.id.tv_retake);
      if (retakeText != null) {
        retakeText.setText(this.getString(R.string.login_account_common_retake));
      }
    } else if (fromType == FRAGMENT_ARGS_FROM_TYPE_SELECT_PHOTO) {
      // Gallery source: the retake button is relabelled and given the reselect drawable for
      // picking another photo.
      ImageView backView = (ImageView) this.getView().findViewById(R.id.imgv_back);
      if (backView != null) {
        backView.setVisibility(View.GONE);
      }

      TextView retakeText = (TextView) this.getView().findViewById(R.id.tv_retake);
      if (retakeText != null) {
        retakeText.setText(this.getString(R.string.login_account_common_reselect));
      }

      ((ImageView) this.getView().findViewById(R.id.imgv_retake))
          .setBackgroundResource(R.drawable.login_userinfo_avatar_reselect);
    }

  }

  private final void gotoLocalPicker() {
    PhotoGotWrapper.INSTANCE.pickPhoto(this);
  }

  private final void gotoTakePhoto() {
    PhotoGotWrapper.INSTANCE.takePhoto(this, this);
  }

  /**
   * Uploads the file on the io scheduler and handles the result on the main thread. On success it
   * publishes the file URI and the returned key to the shared model, leaves the page and records
   * success with the elapsed time. On failure it deletes the file, shows a toast, reports the
   * failure and records it. Loading shows on subscribe and hides on error or completion.
   */
  @SuppressLint({"CheckResult"})
  public final void uploadFile(@NotNull final File file) {
    Logger.i("PersonalDetailFragment", "uploadFile");
    // Start time in milliseconds for the duration sent to AccountMonitor on both success and
    // failure.
    final long startTime = System.currentTimeMillis();
    UploadClient uploadClient = ReaderHolder.INSTANCE.getReader();
    String absolutePath = file.getAbsolutePath();
    UploadClient.uploadImageWithRxJava$default(uploadClient, absolutePath, null, 2, null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<PrivateChatStatus>() {
          @Override
          public void onSubscribe(@NotNull Disposable disposable) {
            // Stored before any result arrives, so onDestroyView can cancel the request.
            PersonalPhotoProcessFragment.this.uploadDisposable = disposable;
            PersonalPhotoProcessFragment.this.showLoading(true);
          }

          @Override
          public void onNext(@NotNull PrivateChatStatus uploadResult) {
            StringBuilder message = new StringBuilder();
            message.append("uploadFile success, toUploadImgPath:");
            message.append(file.getAbsolutePath());
            Logger.i("PersonalDetailFragment", message.toString());
            // Key of the stored image from the upload result, sent to the model together with the
            // local file URI.
            String tosKey = uploadResult.getImageInfo().mImageToskey;
            message = new StringBuilder();
            message.append("uploadFile success, tosKey: ");
            message.append(tosKey);
            Logger.d("PersonalDetailFragment", message.toString());
            MutableLiveData<UploadAvatarData> avatarData =
                PersonalPhotoProcessFragment.this.getModel().getInfoLiveData();
            Uri fileUri = Uri.fromFile(file);
            String fileUriText = fileUri.toString();
            // setValue is called directly because observeOn puts this callback on the main thread,
            // where LiveData.setValue must run.
            avatarData.setValue(new UploadAvatarData(fileUriText, tosKey));
            // Leaves the page right after publishing; onComplete or onStop clears the loading
            // state later.
            PersonalPhotoProcessFragment.this.gotoDetailPage();
            long duration = System.currentTimeMillis() - startTime;
            AccountMonitor.instance.trackUploadAvatar(true, duration);
          }

          @Override
          public void onError(@NotNull Throwable error) {
            // Taken before cleanup, so the cleanup time is not part of the recorded duration.
            long duration = System.currentTimeMillis() - startTime;
            // The failed upload's temp file is not published, so it is deleted.
            file.delete();
            StringBuilder message = new StringBuilder();
            message.append("uploadFile failed, throwable:");
            message.append(error);
            Logger.i("PersonalDetailFragment", message.toString());
            ToastUtil toastUtil = ToastUtil.INSTANCE;
            String text = BaseApplication.Companion.getInstance()
                .getString(R.string.login_account_profile_upload_failed);
            toastUtil.showShort(text);
            NetworkFailReporter.INSTANCE.reportNetworkFailure(PersonalPhotoProcessFragment.this);
            AccountMonitor.instance.trackUploadAvatar(false, duration);
            // Brings the confirm button back so the user can try again.
            PersonalPhotoProcessFragment.this.showLoading(false);
          }

          @Override
          public void onComplete() {
            PersonalPhotoProcessFragment.this.showLoading(false);
          }
        });
  }

  /**
   * Runs after the image has loaded. It enables gestures, sets an oval crop shape with no
   * guidelines and disables the overlay view. After layout it places a square crop rect, with
   * sides equal to the shorter shown side, centred along the longer one.
   */
  public final void configCrop() {
    CropImageView cropImage = (GestureCropImageView) this.getView().findViewById(R.id.crop_image);
    cropImage.setEnabled(true);
    cropImage = (GestureCropImageView) this.getView().findViewById(R.id.crop_image);
    cropImage.setCropShape(CropImageView.CropShape.OVAL);
    cropImage = (GestureCropImageView) this.getView().findViewById(R.id.crop_image);
    View cropOverlayView = cropImage.getCropOverlayView();
    cropOverlayView.setEnabled(false);
    cropImage = (GestureCropImageView) this.getView().findViewById(R.id.crop_image);
    cropImage.setGuidelines(CropImageView.Guidelines.OFF);
    ((GestureCropImageView) this.getView().findViewById(R.id.crop_image)).post(new Runnable() {
      @Override
      public final void run() {
        // Stops if the crop view can no longer be found when the post runs.
        if (((GestureCropImageView) PersonalPhotoProcessFragment.this.getView()
            .findViewById(R.id.crop_image)) == null) {
          return;
        }

        CropImageView imageView = (GestureCropImageView) PersonalPhotoProcessFragment.this.getView()
            .findViewById(R.id.crop_image);
        int showWidth = (int) imageView.getShowImageWidth();
        imageView = (GestureCropImageView) PersonalPhotoProcessFragment.this.getView()
            .findViewById(R.id.crop_image);
        int showHeight = (int) imageView.getShowImageHeight();
        CropImageView targetView = (GestureCropImageView) PersonalPhotoProcessFragment.this.getView()
            .findViewById(R.id.crop_image);
        Rect rect = new Rect();
        // Wide image: a square of side showHeight at the top, moved right to centre it within the
        // shown width capped at the view width. Example: showWidth 1000, showHeight 600, view
        // width 900, both scales 2; the offset is (900 - 600) / 2 = 150, left = 300, bottom = 600
        // * 2 = 1200, and right = 300 + 1200 = 1500.
        if (showHeight < showWidth) {
          rect.top = 0;
          CropImageView sizeView = (GestureCropImageView) PersonalPhotoProcessFragment.this.getView()
              .findViewById(R.id.crop_image);
          // The halving is integer division done before the float cast, so an odd difference drops
          // the half; for example, (901 - 600) / 2 = 150.
          float offset = (float) ((RangesKt.coerceAtMost(showWidth, sizeView.getWidth()) - showHeight) / 2);
          imageView = (GestureCropImageView) PersonalPhotoProcessFragment.this.getView()
              .findViewById(R.id.crop_image);
          Float scale = imageView.getWidthScale();
          rect.left = (int) (offset * scale.floatValue());
          float bottomEdge = (float) (rect.top + showHeight);
          imageView = (GestureCropImageView) PersonalPhotoProcessFragment.this.getView()
              .findViewById(R.id.crop_image);
          scale = imageView.getHeightScale();
          rect.bottom = (int) (bottomEdge * scale.floatValue());
          int left = rect.left;
          imageView = (GestureCropImageView) PersonalPhotoProcessFragment.this.getView()
              .findViewById(R.id.crop_image);
          scale = imageView.getWidthScale();
          rect.right = left + (int) (showHeight * scale.floatValue());
        } else {
          // Tall or square image: the same steps with the axes swapped. For example, showWidth =
          // showHeight = 800 with view height 1000 gives offset (800 - 800) / 2 = 0, so the rect
          // covers the whole shown image times the scales.
          rect.left = 0;
          CropImageView sizeView = (GestureCropImageView) PersonalPhotoProcessFragment.this.getView()
              .findViewById(R.id.crop_image);
          float offset = (float) ((RangesKt.coerceAtMost(showHeight, sizeView.getHeight()) - showWidth) / 2);
          imageView = (GestureCropImageView) PersonalPhotoProcessFragment.this.getView()
              .findViewById(R.id.crop_image);
          Float scale = imageView.getHeightScale();
          rect.top = (int) (offset * scale.floatValue());
          float rightEdge = (float) (rect.left + showWidth);
          imageView = (GestureCropImageView) PersonalPhotoProcessFragment.this.getView()
              .findViewById(R.id.crop_image);
          scale = imageView.getWidthScale();
          rect.right = (int) (rightEdge * scale.floatValue());
          int top = rect.top;
          imageView = (GestureCropImageView) PersonalPhotoProcessFragment.this.getView()
              .findViewById(R.id.crop_image);
          scale = imageView.getHeightScale();
          rect.bottom = top + (int) (showWidth * scale.floatValue());
        }

        Unit unit = Unit.INSTANCE;
        // The rect is in shown pixels multiplied by the view's width and height scales.
        targetView.setCropRect(rect);
      }
    });
  }

  /**
   * Pops the back stack; does nothing when there is no fragment manager.
   */
  public final void doOnBack() {
    FragmentManager fragmentManager = this.getFragmentManager();
    if (fragmentManager != null) {
      fragmentManager.popBackStack();
    }

  }

  /**
   * Saves the current crop as a JPEG in a new temp file named by a random UUID, so each confirm
   * gets its own file, then passes the file to checkToUploadImg. With no crop view or no cropped
   * bitmap nothing happens.
   */
  public final void doOnConfirm() {
    Logger.i("account-PersonalPhotoProcessFragment", "doOnConfirm");
    CropImageView cropImage = (GestureCropImageView) this.getView().findViewById(R.id.crop_image);
    Bitmap bitmap = null;
    if (cropImage != null) {
      bitmap = cropImage.getCroppedImage();
    }

    if (bitmap != null) {
      TempFile tempFile = StorageUtils.instance.createTempFile(UUID.randomUUID() + ".jpeg");
      StringBuilder message = new StringBuilder();
      message.append("save file: ");
      message.append(tempFile.getFile().getAbsolutePath());
      Logger.i("account-PersonalPhotoProcessFragment", message.toString());
      BitmapUtils.saveBitmap$default(BitmapUtils.INSTANCE, tempFile.getFile(), bitmap, null, 4, null);
      this.checkToUploadImg(tempFile.getFile());
    }

  }

  /**
   * Repeats the source step: the camera for the take type, the gallery picker for the select type.
   * View-only and unknown types do nothing.
   */
  public final void doOnRetake() {
    int fromType = this.fromType;
    if (fromType == FRAGMENT_ARGS_FROM_TYPE_TAKE_PHOTO) {
      this.gotoTakePhoto();
    } else if (fromType == FRAGMENT_ARGS_FROM_TYPE_SELECT_PHOTO) {
      this.gotoLocalPicker();
    }

  }

  @Override
  @Nullable
  public PageInfo getPageInfo() {
    BaseFragment fragment;
    if (this.getCurPageInfo() == null) {
      fragment = this;
    } else {
      fragment = null;
    }

    if (fragment != null) {
      fragment.setCurPageInfo(PageInfo.create("profile_tab"));
    }

    return this.getCurPageInfo();
  }

  @Override
  public int getLayoutId() {
    return R.layout.login_fragment_person_photo_process;
  }

  public final SharedViewModel getModel() {
    return (SharedViewModel) this.model$delegate.getValue();
  }

  public final void gotoDetailPage() {
    this.clearCurrentPageStack();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle bundle) {
    // Views are bound here, after onCreateView has read the arguments and the layout exists.
    super.onActivityCreated(bundle);
    Logger.i("account-PersonalPhotoProcessFragment", "onActivityCreated");
    this.bindViewAndData();
  }

  @Override
  public boolean onBackPressed() {
    FragmentManager fragmentManager = this.getFragmentManager();
    if (fragmentManager != null) {
      fragmentManager.popBackStack();
    }

    return true;
  }

  @Override
  @Nullable
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup group,
      @Nullable Bundle bundle) {
    // The arguments are read before the base class builds the view, so the fields are set before
    // bindViewAndData runs. getString gives null when the key is missing and getInt gives 0.
    Bundle arguments = this.getArguments();
    if (arguments != null) {
      this.imgUrl = arguments.getString("img_url");
      this.fromType = arguments.getInt("from_type");
    }

    return super.onCreateView(inflater, group, bundle);
  }

  @Override
  public void onDestroyView() {
    // Disposing first keeps upload callbacks from touching views that are being torn down.
    if (this.uploadDisposable != null) {
      this.uploadDisposable.dispose();
    }
    super.onDestroyView();
    CropImageView cropImage = (GestureCropImageView) this.getView().findViewById(R.id.crop_image);
    if (cropImage != null) {
      // Removes the load callback so a late image load no longer reaches this fragment.
      cropImage.setOnSetImageUriCompleteListener(null);
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    if (this.backOnRetakeCancelled) {
      this.onBackPressed();
    }

  }

  @Override
  public void onStart() {
    super.onStart();
    this.onPageStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    this.onPageEnd();
    // The spinner is cleared whenever the page leaves the foreground.
    this.showLoading(false);
    Logger.i("account-PersonalPhotoProcessFragment", "onStop");
  }

  public final void onUpdateImgCancel() {
    this.backOnRetakeCancelled = true;
  }

  /**
   * Takes a new image from a retake and stores it in the fields and the arguments, so a recreated
   * fragment loads the same picture, then rebinds and reloads. When there is no arguments bundle,
   * only the fields change.
   */
  public final void onUpdateImgPath(@NotNull String imgPath, int fromType) {
    this.imgUrl = imgPath;
    this.fromType = fromType;
    Bundle arguments = this.getArguments();
    if (arguments != null) {
      arguments.putString("img_url", this.imgUrl);
      arguments.putInt("from_type", this.fromType);
    }

    this.bindViewAndData();
  }

  /**
   * true hides imgv_confirm so it cannot be tapped during an upload, starts the spinner and
   * removes the click listener from fl_confirm; false reverses all three steps.
   */
  public final void showLoading(boolean loading) {
    if (loading) {
      ImageView confirmView = (ImageView) this.getView().findViewById(R.id.imgv_confirm);
      if (confirmView != null) {
        ViewContextKt.setVisibilityGone(confirmView);
      }

      CommonLoadingView loadingView = (CommonLoadingView) this.getView()
          .findViewById(R.id.white_loading_view);
      if (loadingView != null) {
        loadingView.setLoading(true);
      }

      FrameLayout confirmLayout = (FrameLayout) this.getView().findViewById(R.id.fl_confirm);
      if (confirmLayout != null) {
        confirmLayout.setOnClickListener(null);
      }
    } else {
      ImageView confirmView = (ImageView) this.getView().findViewById(R.id.imgv_confirm);
      if (confirmView != null) {
        ViewContextKt.setVisibilityVisible(confirmView);
      }

      CommonLoadingView loadingView = (CommonLoadingView) this.getView()
          .findViewById(R.id.white_loading_view);
      if (loadingView != null) {
        loadingView.setLoading(false);
      }

      FrameLayout confirmLayout = (FrameLayout) this.getView().findViewById(R.id.fl_confirm);
      if (confirmLayout != null) {
        confirmLayout.setOnClickListener(this.onClickListener);
      }
    }

  }

  public static final class FragmentFactory {

    public FragmentFactory() {
    }

    @NotNull
    public final BaseFragment newInstance(@Nullable String imgUrl, int fromType) {
      PersonalPhotoProcessFragment fragment = new PersonalPhotoProcessFragment();
      Bundle bundle = new Bundle();
      bundle.putString("img_url", imgUrl);
      bundle.putInt("from_type", fromType);
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}
