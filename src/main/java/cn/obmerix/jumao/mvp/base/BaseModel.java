package cn.obmerix.jumao.mvp.base;

/**
 * 给Model层强转的接口  标识
 */

public interface BaseModel {

}
