/*
 * Wraps an Alibaba Cloud OSS client for uploading local files, downloading objects into external
 * storage and saving a bitmap to the gallery. The constructor only records the endpoint, bucket
 * and keys. initOSSClient must run before uploadFile or downloadFile, because both dereference
 * mOss. Uploads always go to the constructor's bucket; downloads take the bucket as an argument.
 * Both run asynchronously and report the outcome through the listener passed to that call.
 */
package com.teldeza.sykq.utils.oss;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.teldeza.sykq.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class OssService {

    /**
     * Stored by the constructor; initOSSClient authenticates with its own arguments instead of
     * these fields.
     */
    private String accessKeyId;

    private String accessKeySecret;

    /**
     * Read by initOSSClient when it creates the client.
     */
    private String endpoint;

    /**
     * Destination of every upload; downloadFile uses its bucket parameter instead.
     */
    private String bucketName;

    /**
     * Null until initOSSClient runs; each call to it replaces the client.
     */
    private OSS mOss;

    private Context context;

    /**
     * Held only for getProgressCallback to return.
     */
    private ProgressCallback progressCallback;
    private UploadSuccessListener uploadSuccessListener;

    /**
     * @param context
     * @param accessKeyId
     * @param accessKeySecret
     * @param endpoint        oss域名节点
     * @param bucketName      oss存储的bucket名
     */
    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucketName) {
        this.context = context;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /**
     * 初始化OSSClient
     *
     * @param context
     * @param accessKeyId     密钥id
     * @param accessKeySecret 密钥
     * @param securityToken   token
     */
    public void initOSSClient(Context context, String accessKeyId, String accessKeySecret, String securityToken) {
        //鉴权
        OSSStsTokenCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        //配置
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        // 15 * 1000 = 15000 ms; the client API takes milliseconds.
        clientConfiguration.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        clientConfiguration.setSocketTimeout(15 * 1000); // socket超时，15秒
        clientConfiguration.setMaxConcurrentRequest(8); // 最大并发请求数
        // Two retries means up to three attempts per failing request.
        clientConfiguration.setMaxErrorRetry(2); // 失败后最大重试次数

        //实例化
        OSS oss = new OSSClient(context, endpoint, credentialProvider, clientConfiguration);
        // Any earlier client is replaced, so later uploads and downloads use these credentials.
        mOss = oss;
    }

    /**
     * 上传文件
     *
     * @param context
     * @param objectKey 服务器上的文件名
     * @param partKey   上传的文件路径
     */
    public void uploadFile(Context context, String objectKey, String partKey, OnUploadListener listener) {
        try {
            // A null or empty object key is rejected with a toast before any request is built.
            if (objectKey == null || objectKey.equals("")) {
                ToastUtils.showShortToast(context, "文件名不能为空");
                return;
            }
            // partKey is the local file path sent as the object's content.
            PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, partKey);

            //如果partkey为空，文件将要上传的文件，无法进行下一步
            if (partKey == null || partKey.equals("")) {
                // Returns after only a log entry, so the listener gets neither success nor
                // failure.
                Log.e("oss", "请选择图片....");
                return;
            }

            // 设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Progress is only logged here; the listener's onUploading is not called.
                    Log.e("oss", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });

            //上传文件
            mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // listener must be non-null; it is captured by the callback and first used
                    // only when the upload ends.
                    listener.onUploadSuccess();//调用对应方法
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    listener.onUploadFailed();//调用对应方法
                    // The SDK may pass only one of the two exceptions, so each is null-checked on
                    // its own.
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("oss", "UploadFailure：表示在OSS服务端发生错误");
                        Log.e("oss", "ErrorCode" + serviceException.getErrorCode());
                        Log.e("oss", "RequestId" + serviceException.getRequestId());
                        Log.e("oss", "HostId" + serviceException.getHostId());
                        Log.e("oss", "RawMessage" + serviceException.getRawMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while building or submitting the request; failures
            // after submission arrive in onFailure.
            e.printStackTrace();
        }
    }

    //上传文件回调
    public interface OnUploadListener {
        public void onUploadSuccess();

        public void onUploadFailed();

        public void onUploading(double progess);
    }


    //注册callback
    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public interface ProgressCallback {
        public void onProgressCallback(double progress);
    }

    public void setUploadSuccessListener(UploadSuccessListener uploadSuccessListener) {
        this.uploadSuccessListener = uploadSuccessListener;
    }

    public interface UploadSuccessListener {
        public void onUploadSuccessCallback();
    }


    /**
     * 获取图片
     *
     * @param objectKey oss后台图片名字和路径
     * @param bucket    oss后台图片要放置的位置名字
     */
    public void downloadFile(final String objectKey, String bucket, final String fileName, OnDownloadListener listener) {
        // 构造下载文件请求
        long getStartTime = System.currentTimeMillis();
        OSSLog.logDebug("get start");

        // A null or empty key only logs a warning, and the listener is not called.
        if (objectKey != null && !objectKey.equals("")) {
            OSSLog.logDebug("create GetObjectRequest");
            // 创建指定的下载请求
            GetObjectRequest get = new GetObjectRequest(bucket, objectKey);

            // Asks the SDK to verify the downloaded data with a CRC64 checksum.
            get.setCRC64(OSSRequest.CRC64Config.YES);
            get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
                @Override
                public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                    OSSLog.logDebug("getobj_progress: " + currentSize + "  total_size: " + totalSize, false);
                    Log.d("GetObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                    // Integer math: 300 of 1200 bytes gives 100 * 300 / 1200 = 25; multiplying
                    // first keeps the result from truncating to 0.
                    long progress = 100 * currentSize / totalSize;
                }
            });

            OSSLog.logDebug("asyncGetObject");
            // 异步执行下载请求
            mOss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    Log.e("zzz", "HelloMoonFragment--onSuccess--");
                    // 处理下载完成的数据
                    InputStream inputStream = null;
                    // Declared outside the try so the finally block can close whatever was opened.
                    FileOutputStream fos = null;
                    try {
                        //创建缓存
                        byte[] buffer = new byte[1024 * 1024];
                        //获取流
                        inputStream = result.getObjectContent();
                        //开启文件夹
                        String sdcard = isExistDir("/anyu/download");
                        //创建文件
                        File file = new File(sdcard, fileName);
                        //创建要输出的流
                        fos = new FileOutputStream(file);
                        // Holds how many bytes the last read returned; -1 marks end of stream.
                        int len = 0;

                        while ((len = inputStream.read(buffer)) != -1) {
                            // Writes only len bytes, since the last read usually fills only part
                            // of the 1 MiB buffer.
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                        // Reported only after the whole stream is copied and flushed.
                        listener.onDownloadSuccess();//调用对应方法
                    } catch (IOException e) {
                        e.printStackTrace();
                        // IOExceptions from creating the directory, opening the file, reading or
                        // writing all end up here.
                        listener.onDownloadFailed();//调用对应方法
                    } finally {
                        // Each stream is closed in its own try, so a failure closing the input
                        // still lets the output close.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    listener.onDownloadFailed();//调用对应方法
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        clientExcepion.toString();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                        serviceException.toString();
                    }
                }
            });

        } else {
            // Logged only; the caller gets no callback for an empty key.
            Log.w("AsyncGetImage", "ObjectNull");
        }
    }

    //下载文件回调
    public interface OnDownloadListener {
        public void onDownloadSuccess();

        public void onDownloadFailed();

        public void onDownloading(int progess);
    }


    public void saveBitmap(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), "zxing_image"); //路径

        // mkdir creates just this one folder under the external storage root.
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, "zxing_image.png");//图片名字
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 keeps the most detail the encoder allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // insertImage copies the file into the media store; if the earlier write failed, the
        // missing file raises FileNotFoundException and a toast.
        try {
            // 其次把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), "zxing_image.png", null);
        } catch (FileNotFoundException e) {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file:///sdcard/namecard/")));
    }

    /**
     * 通过图片路径解析出图片名称
     */
    @NonNull
    private String getNameFromUrl(String imgUrl) {
        // Example: "a/b/pic.jpg" gives "pic.jpg"; with no slash, lastIndexOf returns -1, so +1 is
        // 0 and the whole string comes back.
        return imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
    }

    /**
     * 判断文件是否存在,否则新建
     * @param path 文件夹路径
     * @return 文件夹的绝对路径
     */
    private String isExistDir(String path) throws IOException {
        // 下载位置
        File downloadFile = new File(Environment.getExternalStorageDirectory(), path);
        // mkdirs also returns false when the directory already exists; createNewFile then returns
        // false and changes nothing, so the existing path is used.
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        // Used by downloadFile as the parent directory of the saved file.
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }

}
