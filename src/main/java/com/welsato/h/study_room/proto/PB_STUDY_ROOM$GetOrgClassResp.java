/*
 * Response bundling organization data: lists of organizations and classes, teachers and students
 * held in String-keyed maps, and the shared base response.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_organization.proto.Model_Organization$OrgClass;
import com.welsato.h.model_organization.proto.Model_Organization$OrgStudent;
import com.welsato.h.model_organization.proto.Model_Organization$OrgTeacher;
import com.welsato.h.model_organization.proto.Model_Organization$Organization;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public final class PB_STUDY_ROOM$GetOrgClassResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Organization$Organization> organizations;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Organization$OrgClass> classes;
    /**
     * The two maps carry a plain tag with no REPEATED label, unlike the two lists. Gson writes
     * maps as JSON objects, whose keys are strings, which fits the String key type.
     */
    @RpcFieldTag(id = 3)
    public Map<String, Model_Organization$OrgTeacher> teachers;
    @RpcFieldTag(id = 4)
    public Map<String, Model_Organization$OrgStudent> students;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
