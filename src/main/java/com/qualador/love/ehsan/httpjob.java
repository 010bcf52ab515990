/*
 * Holds one HTTP request and its outcome. The caller initializes it with a job name and a target,
 * then one of the post or download helpers fills method, link, body and content type. It is then
 * queued to httputils2service, which later fills response, success and error message before
 * raising JobDone in the target.
 */
package com.qualador.love.ehsan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** One HTTP request; httputils2service sends it and raises JobDone(job) in the target module. */
public class httpjob {
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _method = "";
public String _link = "";
public byte[] _body = null;
public String _contenttype = "";
public byte[] _response = null;
public BA ba = null;

public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
/**
 * Text is sent as UTF-8 bytes with a form content type, so the caller must URL-encode each value
 * itself.
 */
public String  _poststring(String _link,String _text) throws Exception{
return _submit("POST",_link,_text.getBytes("UTF8"),"application/x-www-form-urlencoded");
}
public String  _postfile(String _link,String _dir,String _filename) throws Exception{
// The whole file is read into memory before the job is queued.
return _submit("POST",_link,java.nio.file.Files.readAllBytes(new java.io.File(_dir,_filename).toPath()),"application/octet-stream");
}
public String  _download(String _link) throws Exception{
return _submit("GET",_link,null,"");
}
/**
 * The fields are set before the delayed call, because SubmitJob reads them from this object.
 */
public String  _submit(String _httpmethod,String _url,byte[] _data,String _type) throws Exception{
_method = _httpmethod;
_link = _url;
_body = _data;
_contenttype = _type;
Common.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
public String  _getstring() throws Exception{
// Decodes the response bytes as UTF-8, so it only has content once the service has stored a
// response.
return new String(_response,"UTF8");
}
}
