/*
 * Carries one school's id, name, address, and province, city and district names as six public
 * fields tagged 1 through 6. It has no methods or validation, so any field may be left null or
 * zero.
 */
package com.taldatec.user.model_school.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_School$SchoolBase implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public int id;
   @RpcFieldTag(
      id = 2
   )
   public String name;
   @RpcFieldTag(
      id = 3
   )
   public String address;
   @RpcFieldTag(
      id = 4
   )
   public String provinceName;
   @RpcFieldTag(
      id = 5
   )
   public String cityName;
   @RpcFieldTag(
      id = 6
   )
   public String districtName;
}
