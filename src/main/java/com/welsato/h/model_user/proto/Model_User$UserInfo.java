package com.welsato.h.model_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * The fields that the study room widgets (RoomWidgetInfoBean) and UserInfoMapper read; the tags follow
 * their order. Tags 21-24 are the fields that app.user.UserRepository reads and writes (language,
 * role, board, third-party binds); their callers show no tags, so they go on in declaration order.
 */
@RpcKeep
public final class Model_User$UserInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long userId;

    @RpcFieldTag(id = 2)
    public String nickName;

    @RpcFieldTag(id = 3)
    public String icon;

    @RpcFieldTag(id = 4)
    public Model_User$UserIcon userIcon;

    @RpcFieldTag(id = 5)
    public String mobile;

    @RpcFieldTag(id = 6)
    public long birthday;

    @RpcFieldTag(id = 7)
    public String email;

    @RpcFieldTag(id = 8)
    public int gender;

    @RpcFieldTag(id = 9)
    public int stuGrade;

    @RpcFieldTag(id = 10)
    public String graduateSchool;

    @RpcFieldTag(id = 11)
    public String introduction;

    @RpcFieldTag(id = 12)
    public long countryId;

    @RpcFieldTag(id = 13)
    public long provinceId;

    @RpcFieldTag(id = 14)
    public long cityId;

    @RpcFieldTag(id = 15)
    public String school;

    @RpcFieldTag(id = 16)
    public String schoolCityName;

    @RpcFieldTag(id = 17)
    public int schoolId;

    @RpcFieldTag(id = 18)
    public String schoolProvinceName;

    @RpcFieldTag(id = 19, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> subjectV2;

    @RpcFieldTag(id = 20, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> hobbyV2;

    @RpcFieldTag(id = 21)
    public String appLanguage;

    @RpcFieldTag(id = 22)
    public int userRole;

    @RpcFieldTag(id = 23)
    public int board;

    @RpcFieldTag(id = 24, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_User$ThirdBind> thirdBindList;
}
