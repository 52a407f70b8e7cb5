package com.common.sdk.confuse.util;

import com.common.sdk.open.utils.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
* 计算摘要并将byte[]转换成十六进制字符串
*/
public class HexDigest {
	
	private static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6',
    		'7', '8', '9', 'a', 'b','c', 'd', 'e', 'f' };
	
	private static MessageDigest messageDigest = null;
    static {
   	 try {
   	       messageDigest = MessageDigest.getInstance(StringDecoder.decode("TUQ1"));
   	     
   	  } catch (NoSuchAlgorithmException nsae) {
   	      
   	  }
   }   
  
   public static String digest(String srcStr) {
       return digest(srcStr.getBytes());
   }        
   
   private static String toHex(byte hash[]) {     
       return toHexRange(hash, 0, hash.length);
   }
   
   private static String toHexRange(byte hash[], int offset, int length) {
	   StringBuffer buf = new StringBuffer(length * 2);
       int end = offset + length;
       for (int i = offset; i < end; i++) {
           appendHexByte(hash[i], buf);
       }

       return buf.toString();
   }
  
   private static void appendHexByte(byte b, StringBuffer buf) {   
   	buf.append(hexDigits[(b&0xf0)>>4]);
   	buf.append(hexDigits[(b&0x0f)]);   
   }

   public static String digest(byte[] data) {  
	   messageDigest.update(data);    
     return toHex(messageDigest.digest());
   }  
}
