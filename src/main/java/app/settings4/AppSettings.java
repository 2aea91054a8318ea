/*
 * Holds process-wide application state as public static fields that other classes read and write
 * directly. Values live only in memory and start from the defaults declared here, and nothing in
 * this class loads or saves them.
 */
package app.settings4;

import com.velvalix.frame.jalvonia.bean.MathPractice;
import com.velvalix.frame.jalvonia.bean.MathVideoBean;

import java.util.ArrayList;
import java.util.List;

import app.jalvonia.util.StringUtils;

/**
 * 应用配置类
 */
public class AppSettings {
    
    // 应用信息
    public static String appId = "YOUR_APP_ID";
    public static String sessionId = "";
    /**
     * token, userName, bookId, platformName and channelName start as null, while sessionId and
     * searchKeyword start empty, so readers of the first group must allow for null.
     */
    public static String token;
    public static String userName;
    
    // 播放设置
    public static float playbackSpeed = 1.0f;
    public static boolean autoPlay = false;
    public static boolean loopPlay = false;
    public static boolean showSubtitle = true;
    
    // 显示设置
    public static boolean showScore = false;
    public static boolean debugMode = false;
    public static boolean testMode = false;
    
    // 用户状态
    public static boolean vipUser = false;
    public static boolean offlineMode = false;
    public static boolean firstLaunch = false;
    
    // 页面状态
    public static int currentPage = 1;
    public static int retryCount = 0;
    public static String bookId;
    public static String searchKeyword = "";
    public static String platformName, channelName;
    /**
     * Returns pr_android whenever StringUtils.isEmpty reports platformName empty, so callers get a
     * value even before platformName is set.
     */
    public static String getPlatform(){
        return  StringUtils.isEmpty(platformName)?"pr_android":platformName;
    }
    
    // 数据列表
    public static List<MathVideoBean> videoList = new ArrayList<>();

    public static List<MathPractice> practiceList = new ArrayList<>();

    public static boolean soundEnabled = true;
    public static boolean paused = false;
    public static boolean finished = false;
}
