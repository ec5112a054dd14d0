package com.dorvanex.app.manager;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dorvanex.app.R;

import io.galvafen.utils.util.Systems;

import java.security.MessageDigest;
import java.util.Calendar;

public class AppUtils {

    public static String md5(String str) {
        // 生成一个MD5加密计算摘要
        MessageDigest md = null;
        String newstr = "";
        try {
            md = MessageDigest.getInstance("MD5");
            // 计算md5函数
            md.update(str.getBytes());
            byte[] b = md.digest();
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                int i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            // 32位十六进制字符串
            newstr = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newstr;
    }

    public static String formatDateLabel(Calendar input) {
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int pYear = input.get(Calendar.YEAR);
        int pMonth = input.get(Calendar.MONTH);
        if (nowYear == pYear && nowMonth == pMonth) {
            return "本月";
        } else if (nowYear == pYear) {
            return (input.get(Calendar.MONTH) + 1) + "月";
        } else {
            return input.get(Calendar.YEAR) + "年" + (input.get(Calendar.MONTH) + 1) + "月";
        }
    }

    public static void applyBottomDialogStyle(Window window, Context context) {
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = Systems.getScreenHeight(context) / 2;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.dialog_bottom_style);
        window.setAttributes(lp);
    }
}
