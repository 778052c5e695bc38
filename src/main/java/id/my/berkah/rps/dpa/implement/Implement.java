/*
 * Runs the unallocated and monitoring statements through MyBatis, one short-lived session per
 * call. The constructor takes one SqlSessionFactory from MyBatisConnectionFactory and keeps it,
 * and each method opens a session, runs one statement named by the RequestInterface qualified name
 * plus an id, and closes the session in a finally block, so no session outlives its call. Inserts,
 * uploads and cancels also run through selectList; where a call reports status, the error and
 * message are read back off the parameter object after the statement runs and copied into a fresh
 * object.
 */
package id.my.berkah.rps.dpa.implement;

import id.my.berkah.rps.dpa.model.FindMonitoringDpaRscMsisdnParam;
import id.my.berkah.rps.dpa.model.FindMonitoringDpaRscParam;
import id.my.berkah.rps.dpa.model.FindUnAllocaated;
import id.my.berkah.rps.dpa.model.ListMonitoringDpaRscMsisdnParam;
import id.my.berkah.rps.dpa.model.ListMonitoringDpaRscParam;
import id.my.berkah.rps.dpa.model.ListUnAllocatedDetail;
import id.my.berkah.rps.dpa.model.ListUnAllocatedRecord;
import id.my.berkah.rps.dpa.model.LovItemResourceModel;
import id.my.berkah.rps.dpa.model.LovLocationModel;
import id.my.berkah.rps.dpa.model.PrmGetRowsModel;
import id.my.berkah.rps.dpa.model.RangeRow;
import id.my.berkah.rps.dpa.model.RequestListOfDetailUnAllocated;
import id.my.berkah.rps.dpa.model.UnAllocatedCancelParam;
import id.my.berkah.rps.dpa.model.UnAllocatedCheckFilename;
import id.my.berkah.rps.dpa.model.UnAllocatedHdrOnInsertParam;
import id.my.berkah.rps.dpa.model.UnAllocatedProcessedParam;
import id.my.berkah.rps.dpa.model.UnAllocatedRangeSubmit;
import id.my.berkah.rps.dpa.model.UnAllocatedUploadFile;
import id.my.berkah.rps.dpa.model.UnAllocatedUploadFileSubmit;
import id.my.berkah.rps.dpa.model.resultTotalUpload;
import id.my.berkah.util.dao.MyBatisConnectionFactory;

import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

/**
 * Holds no per-call state, so one instance can serve many calls, each with its own session.
 */
public class Implement{
	 /**
	  * The only shared state; set once in the constructor and used by every method to open
	  * sessions.
	  */
	 private SqlSessionFactory sqlSessionFactory; 
	 
	 public Implement(){
	  super();
	  // If the factory call returns null, each later openSession call fails with a
	  // NullPointerException.
	  sqlSessionFactory = MyBatisConnectionFactory.getSqlSessionFactory();
	 }
	 
	 /**
	  * Every method below follows this shape: open, run one statement, return, and close in
	  * finally even when the statement throws.
	  */
	 public List<LovItemResourceModel> selectItemResource(String param){
	  SqlSession session = sqlSessionFactory.openSession();
	  try{
	   List<LovItemResourceModel> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.selectItemResource",param);
	   return response;
	  }finally{
	   session.close();
	  }
	 }
	 
	 public List<LovLocationModel> selectLocation(String param){
	  SqlSession session = sqlSessionFactory.openSession();
	  try{
	   List<LovLocationModel> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.selectLocation",param);
	   return response;
	  }finally{
	   session.close();
	  }
	 }
	 
	 public List<ListUnAllocatedRecord> selectUnAllocatedRecord(String param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   List<ListUnAllocatedRecord> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.selectUnAllocatedRecord",param);
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 /**
	  * Named insertUnAllocatedHdr here but runs the statement with id insertUnAllocated.
	  */
	 public Object insertUnAllocatedHdr (UnAllocatedHdrOnInsertParam param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   // A fresh object is returned so the caller gets only error and message, not the input
		   // fields it sent.
		   UnAllocatedHdrOnInsertParam outParam = new UnAllocatedHdrOnInsertParam ();
		   // The list result is dropped; what matters is what the statement left on param.
		   session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.insertUnAllocated",param);
		   // Read after the statement, so error and message here are whatever the statement set on
		   // the same param object; if it set nothing they keep the caller's values.
		   outParam.setError(param.getError());
		   outParam.setMessage(param.getMessage());
		   return outParam;
		  }finally{
		   session.close();
		  }
		 }
	 
	 public Object checkUnAllocatedFile(UnAllocatedCheckFilename param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   // Same pattern as the header insert: the statement's result list is ignored and only
		   // error and messages are copied out.
		   UnAllocatedCheckFilename outParam = new UnAllocatedCheckFilename();
		   session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.checkUnAllocatedFile",param);
		   outParam.setError(param.getError());
		   outParam.setMessages(param.getMessages());
		   return outParam;
		  }finally{
		   session.close();
		  }
		 }
	 
	 public List<UnAllocatedUploadFile> uploadUnAllocatedFile(UnAllocatedUploadFile param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   List<UnAllocatedUploadFile> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.uploadUnAllocatedFile",param);
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 /**
	  * Returns nothing and discards the list, so a failed submit shows only as an exception from
	  * selectList.
	  */
	 public void uploadUnAllocatedFileSubmit(UnAllocatedUploadFileSubmit param){
	  SqlSession session = sqlSessionFactory.openSession();
	  try{
	    session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.uploadUnAllocatedFileSubmit",param);
	  }finally{
	   session.close();
	  }
	 }
	 
	 public List<RequestListOfDetailUnAllocated> selectDetailUnAllocated(String param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   List<RequestListOfDetailUnAllocated> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.selectDetailUnAllocated",param);
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 /**
	  * Takes the full UnAllocatedProcessedParam object as the statement parameter, not a String.
	  */
	 public List<UnAllocatedProcessedParam> processUnAllocated(UnAllocatedProcessedParam param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   List<UnAllocatedProcessedParam> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.processUnAllocated",param);
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 /**
	  * Writes a log entry through selectList; the returned list is thrown away.
	  */
	 public void logInsert(String param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		    session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.logInsert",param);
		  }finally{
		   session.close();
		  }
		 }
	 
	 /**
	  * The rows the cancel statement returns are handed back as-is, so an empty list means it
	  * returned no rows.
	  */
	 public List<UnAllocatedCancelParam> cancelUnAllocated(UnAllocatedCancelParam param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   List<UnAllocatedCancelParam> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.cancelUnAllocated",param);
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 public List<resultTotalUpload> getRow(PrmGetRowsModel param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   List<resultTotalUpload> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.getRow",param);
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 /**
	  * Same row type as getRow, but driven by a RangeRow parameter and the getRangeRow statement.
	  */
	 public List<resultTotalUpload> getRangeRow(RangeRow param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   List<resultTotalUpload> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.getRangeRow",param);
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 public Integer getUnAllocatedRow(Integer param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   // selectOne yields null when no row matches and throws when more than one row comes
		   // back, so callers must handle a null count.
		   Integer response = session.selectOne("id.my.berkah.rps.dpa.dao.RequestInterface.getUnAllocatedRow",param);
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 public List<ListUnAllocatedDetail> selectListUnAllocated(String param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   List<ListUnAllocatedDetail> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.selectListUnAllocated",param);
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 public List<UnAllocatedRangeSubmit> insertCreateRange(UnAllocatedRangeSubmit param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   List<UnAllocatedRangeSubmit> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.insertCreateRange",param);
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 public List<FindUnAllocaated> selectFindUnAllocated (FindUnAllocaated param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   List<FindUnAllocaated> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.selectFindUnAllocated",param);
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 /**
	  * Creates range rows via selectList and returns whatever rows the statement yields, possibly
	  * none.
	  */
	 public List<RangeRow> insertRangeRow (RangeRow param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   List<RangeRow> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.insertRangeRow",param);
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 public List<ListMonitoringDpaRscParam> selectListMonitoringDpaRsc(){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   // Called without a parameter object, so the statement cannot filter on caller input.
		   List<ListMonitoringDpaRscParam> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.selectListMonitoringDpaRsc");
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 public List<FindMonitoringDpaRscParam> selectFindMonitoringDpaRsc(FindMonitoringDpaRscParam param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   List<FindMonitoringDpaRscParam> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.selectFindMonitoringDpaRsc",param);
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 /**
	  * The parameter type and the row type differ here: a FindMonitoringDpaRscMsisdnParam goes in
	  * and ListMonitoringDpaRscMsisdnParam rows come out.
	  */
	 public List<ListMonitoringDpaRscMsisdnParam> selectMonitoringDpaRscMsisdn(FindMonitoringDpaRscMsisdnParam param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   List<ListMonitoringDpaRscMsisdnParam> response = session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.selectMonitoringDpaRscMsisdn",param);
		   return response;
		  }finally{
		   session.close();
		  }
		 }
	 
	 /**
	  * Unlike checkUnAllocatedFile, only messages are copied back; error stays unset on the
	  * returned object.
	  */
	 public Object UnAllocatedGetRefreshStatus(UnAllocatedCheckFilename param){
		  SqlSession session = sqlSessionFactory.openSession();
		  try{
		   UnAllocatedCheckFilename outParam = new UnAllocatedCheckFilename();
		   session.selectList("id.my.berkah.rps.dpa.dao.RequestInterface.UnAllocatedGetRefreshStatus",param);
		   // Read after the statement, so it reflects whatever status text the refresh left on
		   // param.
		   outParam.setMessages(param.getMessages());
		   return outParam;
		  }finally{
		   session.close();
		  }
		 }
}
