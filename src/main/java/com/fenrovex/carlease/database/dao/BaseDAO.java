/*
 * Wraps an xUtils DbUtils database that stores the local user record and dictionary rows (DicVO).
 * The constructor opens the database at schema version 2 and creates both tables, so every method
 * relies on it. Dictionary rows are grouped by a type column; the car stop flag reuses that table
 * as one row whose type, code and value are all 1000 and whose name is the terminal. Each public
 * method catches and logs its own exceptions, reporting failure as a message string, an empty
 * list, false or null.
 */
package com.fenrovex.carlease.database.dao;

import android.content.Context;
import android.util.Log;

import com.fenrovex.carlease.database.vo.BaseVO;
import com.fenrovex.carlease.database.vo.DicVO;
import com.fenrovex.carlease.database.vo.UserVO;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class BaseDAO {

    private static final String LOG_TAG = BaseDAO.class.getSimpleName();
    private DbUtils dbUtils;
    private static final String DB_NAME= "CarLeaseClientApp";

    public BaseDAO(Context context){
        // Version 2 is the current schema. When a version 1 database opens, the listener drops and
        // recreates the user table, discarding the stored user while DicVO rows are kept; any
        // other version pair does nothing.
        dbUtils = DbUtils.create(context,DB_NAME,2,new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                if(oldVersion==1 && newVersion ==2){
                    try{
                        db.dropTable(UserVO.class);
                        db.createTableIfNotExist(UserVO.class);
                        Log.e(LOG_TAG, "升级数据库成功：");
                    }catch (Exception e){
                        Log.e(LOG_TAG, "升级数据库异常：" + e.toString());
                    }
                }
            }
        });
        // Runs on every construction; createTableIfNotExist leaves existing tables and their rows
        // untouched.
        try {
            dbUtils.createTableIfNotExist(DicVO.class);
            dbUtils.createTableIfNotExist(UserVO.class);
            Log.d(LOG_TAG, "BaseDAO success");
         }catch ( DbException e){
            Log.e(LOG_TAG, "BaseDAO error:"+e.toString());
         }
    }

    /**
     * Upserts by primary key: it looks up vo.getId(), inserts when no row has that id and
     * otherwise updates. It returns an empty message on success or a message when the database
     * throws.
     */
    private <T extends BaseVO> String saveBase(T vo, Class<T> voClass)throws Exception{
        String sRe="";
        try {
            boolean isNew=false;
            T oldVo = dbUtils.findById(voClass,vo.getId());
            if(oldVo==null){
                isNew=true;
            }
            if(isNew){
                dbUtils.save(vo);
            }else{
                dbUtils.update(vo);
            }
        } catch (DbException e){
            sRe="保存信息异常！";
            Log.e(LOG_TAG, "saveBase error:"+e.toString());
        }
        return sRe;
    }

    public void deleteUserData(){
        try {
            // After this, findUser creates a fresh blank user on its next call.
            dbUtils.deleteAll(UserVO.class);
        }catch (Exception e){
            Log.e(LOG_TAG, "saveDicVOByType error:"+e.toString());
        }
    }

    //保存字典表
    public String saveDicVOByType(List<DicVO> dicVOs, String type) {
        String sRe="";
        try {
            // Replaces all rows of one type: it deletes them, then saves the list as given,
            // without checking each item's own type. If saving fails after the delete, the old
            // rows stay deleted and the message is returned.
            WhereBuilder wb = WhereBuilder.b("type","=",type);
            dbUtils.delete(DicVO.class, wb);
            dbUtils.saveAll(dicVOs);
        } catch (Exception e) {
            sRe="保存字典数据异常";
            Log.e(LOG_TAG, "saveDicVOByType error:"+e.toString());
        }
        return sRe;
    }

    //从数据库按类型获取字典表
    public List<DicVO> findAllDicVOByType(String type){
        List<DicVO> dicVOs = new ArrayList<DicVO>();
        try {
            Selector selector = Selector.from(DicVO.class);
            // Results are sorted by the code column; on a DbException the empty list created above
            // is returned.
            selector.where( "type", "=", type ).orderBy( "code" );
            dicVOs=dbUtils.findAll(selector);
        } catch (DbException e) {
            Log.e(LOG_TAG, "findAllDicVOByType error:"+e.toString());
        }
        return dicVOs;
    }

    //查询该终端在本地是否保存了停车状态标记
    public boolean  isCarRunStateByStopTemp(String terminal){
         boolean isStopTemp = false;
        try {
            // Matches only the flag row for this terminal, and it also requires that row's value
            // to be 1000 before reporting a stop.
            DicVO dicVO = dbUtils.findFirst(Selector.from(DicVO.class)
                    .where( "type", "=", "1000" )
                    .and("name","=",terminal)
                    .and( "code" ,"=" ,"1000"));
            if(dicVO!=null && "1000".equals(dicVO.getValue())){
                isStopTemp = true;
                Log.d(LOG_TAG, "getType="+dicVO.getType());
                Log.d(LOG_TAG, "getCode="+dicVO.getCode());
                Log.d(LOG_TAG, "getName="+dicVO.getName());
                Log.d(LOG_TAG, "getValue="+dicVO.getValue());
            }
            Log.d(LOG_TAG, "isStopTemp="+isStopTemp);
            Log.d(LOG_TAG, "terminal="+terminal);
        } catch (Exception e) {
            Log.e(LOG_TAG, "isCarRunStateByStopTemp error:"+e.toString());
        }
        return  isStopTemp;
    }

    //保存该终端的停车状态标记，替换已有标记
    public void saveCarRunStateByStopTemp(String terminal) {
        try {
            // The delete does not filter by name, so saving a flag for one terminal removes the
            // flag of any other, leaving at most one stop flag row.
            WhereBuilder wb = WhereBuilder.b("type","=","1000")
                    .and("code", "=", "1000");
            dbUtils.delete(DicVO.class, wb);
            DicVO dicVO = new DicVO();
            dicVO.setType("1000");
            dicVO.setName(terminal);
            dicVO.setCode("1000");
            dicVO.setValue("1000");
            dbUtils.save(dicVO);
        } catch (Exception e) {
            Log.e(LOG_TAG, "saveCarRunStateByStopTemp error:"+e.toString());
        }
    }

    //清除停车状态标记
    public void clearCarRunStateByStopTemp(String terminal) {
        try {
            // Removes the stop flag row whatever terminal it was saved for.
            WhereBuilder wb = WhereBuilder.b("type","=","1000")
                    .and("code", "=", "1000");
            dbUtils.delete(DicVO.class, wb);
        } catch (Exception e) {
            Log.e(LOG_TAG, "saveCarRunStateByStopTemp error:"+e.toString());
        }
    }

    public UserVO findUser(){
        UserVO vo = null;
        try {
            vo = dbUtils.findFirst(UserVO.class);
            // Guarantees a user row: an empty table gets a blank UserVO saved, then reread so the
            // returned object comes from the stored row. It returns null if the first lookup
            // throws.
            if(vo==null){
                vo= new UserVO();
                dbUtils.save(vo);
                vo = dbUtils.findFirst(UserVO.class);
            }
        } catch (DbException e) {
            Log.e(LOG_TAG, "findUser error:" + e.toString());
        }
        return vo;
    }

    public String saveUser(UserVO vo){
        String sRe="";
        try {
            // Any exception, including ones saveBase lets through, becomes a returned message.
            sRe=saveBase(vo, UserVO.class);
        } catch (Exception e) {
            sRe="保存本地用户信息异常";
            Log.e(LOG_TAG, "saveUser error:" + e.toString());
        }
        return sRe;
    }
}
