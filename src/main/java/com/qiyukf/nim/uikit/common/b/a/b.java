/*
 * Tracks attachment downloads for IM messages by message UUID through one shared instance.
 * b(message) starts a download and stores its abortable future in map b. The progress observer f
 * records the latest progress in map c and forwards it to listener d, while the status observer e
 * reports success or failure to d and clears both maps for that UUID. c(message) aborts and
 * clears, and the private constructor, run by the first call to a(), registers both observers with
 * the SDK.
 */
package com.qiyukf.nim.uikit.common.b.a;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.AbortableFuture;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.qiyukf.nimlib.sdk.msg.model.AttachmentProgress;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 附件下载监听者<br> 监听：
 * <li>1. 消息状态</li>
 * <li>2. 消息附件传输状态</li>
 */
public final class b {

    private Observer<IMMessage> e = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Events are ignored for messages not started through b(message) or while no listener
            // is set; a transferred status whose file is not on disk matches neither branch, so
            // the entry stays tracked.
            if(!b.containsKey(message.getUuid()) || d == null) {
                return;
            }

            // file download completed, or file already exist, notify receive completed.
            if (message.getAttachStatus() == AttachStatusEnum.transferred
                    && d(message)) {
                d.onSuccess(message);
                b.remove(message.getUuid());
                c.remove(message.getUuid());
            } else if (message.getAttachStatus() == AttachStatusEnum.fail) {
                d.onFail(message);
                b.remove(message.getUuid());
                c.remove(message.getUuid());
            }
        }
    };

    private Observer<AttachmentProgress> f = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress progress) {
            // Progress is stored for every UUID seen, tracked or not, and forwarded only when a
            // listener is set.
            c.put(progress.getUuid(), progress);
            if (d != null) {
                d.onProgress(progress);
            }
        }
    };

    private static b a;

    public interface a {
        void onProgress(AttachmentProgress progress);

        void onSuccess(IMMessage message);

        void onFail(IMMessage message);
    }


    Map<String, AbortableFuture<Void>> b = new HashMap<>();

    Map<String, AttachmentProgress> c = new HashMap<>();

    a d;

    public static b a() {
        if (a == null) {
            a = new b();
        }

        return a;
    }

    public static boolean d(@NonNull IMMessage message) {
        // The attachment is cast to FileAttachment, so this suits only file messages; a null or
        // empty path counts as not present.
        String path = ((FileAttachment) message.getAttachment()).getPath();
        if (!TextUtils.isEmpty(path)) {
            return new File(path).exists();
        }

        return false;
    }

    /**
     * 附件是否过期
     * @param message 消息
     * @return true 过期
     */
    public static boolean e(@NonNull IMMessage message) {
        long expire = ((FileAttachment) message.getAttachment()).getExpire();
        // A non-positive expire means none was given, so the deadline falls back to the message
        // time plus a fixed span.
        if (expire <= 0) {
            // seven days after the message time
            expire = message.getTime() + 604800000L;
        }

        return System.currentTimeMillis() > expire;
    }

    private b() {
        // register observers
        NIMClient.getService(MsgServiceObserve.class)
                .observeMsgStatus(e, true);
        NIMClient.getService(MsgServiceObserve.class)
                .observeAttachmentProgress(f, true);
    }

    public final AttachmentProgress a(IMMessage message) {
        return c.get(message.getUuid());
    }

    /**
     * 设置监听器
     * @param d 监听器
     */
    public final void a(a d) {
        this.d = d;
    }

    /**
     * 下载消息附件
     * @param message 消息
     */
    public final void b(IMMessage message) {
        AbortableFuture<Void> future = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
        // Calling this again for the same UUID replaces the future stored earlier.
        b.put(message.getUuid(), future);
    }

    /**
     * 取消下载
     * @param message 消息
     */
    public final void c(IMMessage message) {
        // The UUID leaves map b before abort, so observer e drops any later status event for it
        // and a cancelled download does not reach onFail through e.
        AbortableFuture<Void> future = b.remove(message.getUuid());
        c.remove(message.getUuid());
        if (future != null) {
            future.abort();
        }
    }

}
