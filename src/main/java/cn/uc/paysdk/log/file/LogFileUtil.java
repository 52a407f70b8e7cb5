/*
 * Handles log files: it writes and reads length-framed UTF-8 entries, builds and parses file
 * names, and uploads a file's contents. writeLogFile appends one frame per call, made of a 4-byte
 * big-endian byte count and then the bytes, and creates missing parent directories first.
 * readLogEntries and countEntries walk the same framing until no bytes are left. Names join a type
 * prefix with a date. buildUploadFileName swaps the 8-digit date for a 14-digit timestamp and adds
 * a rolling sequence number, and parseFileDate reads either form back. uploadLogFile formats all
 * entries with a formatter chosen by file-name prefix, posts them to CommonVars.LOG_SERVER, and
 * stores the result in the shared flag LogContext.sIsUploadSuccess.
 */
package cn.uc.paysdk.log.file;

import android.text.TextUtils;
import android.util.Log;

import cn.uc.paysdk.common.CommonVars;
import cn.uc.paysdk.common.security.StreamUtil;
import cn.uc.paysdk.common.utils.DateUtil;
import cn.uc.paysdk.common.utils.LogUploadUtil;
import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogFormatter;
import cn.uc.paysdk.log.impl.AnrLogFormatter;
import cn.uc.paysdk.log.impl.FatalLogFormatter;
import cn.uc.paysdk.log.impl.StatLogFormatter;
import cn.uc.paysdk.log.impl.SysLogFormatter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 日志数据的操作工具类：
 * <ul>
 * <li>日志条目——日志文件以二进制形式存储，每个日志条目为UTF-8编码的字节数组</li>
 * <li>日志文件名——格式为“(sys|fatal|stat|mark|anr)_yyyyMMdd(HHmmss)_log(_upload[0-9]*)"</li>
 * <li>日志文件内容——多个条目，每个条目前4个字节记录字节数组长度：“A1 B1 C1 D1”
 * ；后面为数据条目“DATA1 DATA2 DATA3 .. DATAN”。完整格式为：<blockquote> A1 B1 C1 D1 DATA1
 * DATA2 ... DATAN A1 B1 C1 D1 DATA1 DATA2 ... DATAN</blockquote>
 * </li>
 * </ul>
 */
public class LogFileUtil {

	/**
	 * Type prefixes are used both to build names and to choose a formatter by prefix in
	 * getLogFormatter.
	 */
	public static final String TYPE_SYS = "sys";
	public static final String TYPE_FATAL = "fatal";
	public static final String TYPE_STAT = "stat";
	public static final String TYPE_ANR = "anr";

    public static final String TYPE_MARK = "mark";

    /**
     * Followed by a sequence number from nextSequence.
     */
    public static final String UPLOAD_SUFFIX = "_upload";

	private static final String TAG = "LogUtil";

	/*package*/ static final String DATE_TIME_PATTERN = "yyyyMMddHHmmss";
	/**
	 * 14; parseFileDate uses this length and DATE_LENGTH (8) to tell the two name forms apart.
	 */
	static final int DATE_TIME_LENGTH = DATE_TIME_PATTERN.length();
	/*package*/ static final String DATE_PATTERN = "yyyyMMdd";
	static final int DATE_LENGTH = DATE_PATTERN.length();

    // 序号上限，超过后从0重新开始
    static final int MAX_SEQUENCE = 0x40000000; // 2^30

    public static String formatDateTime(Date date) {
		// A display format separate from the compact patterns used in file names.
		return DateUtil.format(date, "yyyy-MM-dd HH:mm:ss");
	}

	public static String formatDate(Date date, String pattern) {
		return DateUtil.format(date, pattern);
	}

	/**
	 * 解析日志文件，获取所有条目集合 <br>
	 * （方法结束时关闭输入流）
	 * 
	 * @param fileInputStream 日志文件输入流
	 * @return 日志条目，JSONArray
	 */
	public static JSONArray readLogEntries(InputStream fileInputStream) {
		JSONArray logObjects = new JSONArray();

		DataInputStream dataInputStream = null;
		try {
			byte[] entry;
			dataInputStream = new DataInputStream(fileInputStream);
			// available() is the end test; each pass reads a 4-byte length and then that many
			// bytes.
			while (dataInputStream.available() > 0) {
				int entryLen = dataInputStream.readInt();
				entry = new byte[entryLen];
				// A short read is only logged, and the entry is still decoded and kept.
				if (dataInputStream.read(entry) != entryLen) {
					Log.w(TAG, "read log error");
				}
				String logEntry = new String(entry, "UTF-8");
				// Putting at the current length appends to the end of the array.
				logObjects.put(logObjects.length(), logEntry);
			}
		} catch (Exception e) {
			// Any error stops parsing; the entries read so far are still returned.
			e.printStackTrace();
		} finally {
			// Closing the wrapper also closes the caller's stream, as the method contract says.
			StreamUtil.close(dataInputStream);
		}
		return logObjects;
	}

	public static boolean writeLogFile(String path, String message) {
		try {
			
			// Set to false when the parent directory cannot be found or created; the method then
			// returns false without opening the file.
			boolean canEncode = true;
			
			File outputFile = new File(path);
			// Parent directories are checked only when the file does not exist yet.
			if (!outputFile.exists()) {
				File outputFileDir = outputFile.getParentFile();
				if (outputFileDir == null) {
					Log.e(TAG, "getParentFile result in null, path:" + path);
					canEncode = false;
				} else if (!outputFileDir.exists() && !outputFileDir.mkdirs()) {
					Log.e(TAG, "mkdir|createNewFile for writeLog to path:"
							+ path + " failed!");
					canEncode = false;
				}
			}
			if (canEncode) {
				// Opened in append mode, so each call adds one frame at the end of the file.
				FileOutputStream fos = new FileOutputStream(path, true);
				
				// writeEntry closes this stream.
				return writeEntry(fos, message);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} 
		
		return false;
	}

	public static boolean writeEntry(OutputStream outputStream,
			String message) {
		DataOutputStream dos = null; 
		try {
			dos = new DataOutputStream(outputStream);
			// The prefix is the UTF-8 byte count, not the character count: "日志" is 6 bytes, so it
			// is written as 00 00 00 06.
			dos.writeInt(message.getBytes("UTF-8").length);
			dos.write(message.getBytes("UTF-8"));
			return true;
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			// Closing the DataOutputStream also closes the stream passed in.
			StreamUtil.close(dos);
		}
		
		return false;
	}

	/**
	 * 获取日志文件记录数，所有日志条目以4个字节开头表示条目长度，方法遍历文件内容获取记录数
	 * 
	 * @param file 日志文件
	 * @return 日志记录数
	 */
	public static int countEntriesInFile(String file) {
		try {
			// countEntries closes the stream; a file that cannot be opened counts as 0.
			return countEntries(new FileInputStream(file));
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		return 0;
	}
	
	public static int countEntries(InputStream fileInputStream) {
		int count = 0;
		
		DataInputStream dataInputStream = null;
		try {
			dataInputStream = new DataInputStream(fileInputStream);
			
			// skipBytes passes over the payload, so only the frames are counted; a 16-byte file
			// with prefixes 5 and 3 counts 2.
			while (dataInputStream.available() > 0) {
				int entryLen = dataInputStream.readInt();
				dataInputStream.skipBytes(entryLen);
				
				count++;
			}
		} catch (Throwable e) {
			// On error the count reached so far is returned.
			e.printStackTrace();
		} finally {
			StreamUtil.close(dataInputStream);
		}
		
		return count;
	}

	/**
	 * An unknown type leaves the prefix empty, giving "_yyyyMMdd_log".
	 */
	public static String buildLogFileName(int type) {
		String logTypeName = "";
		switch (type) {
		case 1:
			logTypeName = TYPE_SYS;
			break;
		case 2:
			logTypeName = TYPE_STAT;
			break;
		case 3:
			logTypeName = TYPE_MARK;
			break;
		case 4:
			logTypeName = TYPE_FATAL;
			break;
		case 5:
			logTypeName = TYPE_ANR;
			break;
		default:
			break;
		}
		
		// 例如 sys_yyyyMMdd_log
		return logTypeName + "_" + formatDate(new Date(), DATE_PATTERN) + "_log";
	}
	
	/**
	 * 生成上传用的文件名（日期替换为当前时间，并追加上传后缀和序号）
	 */
	public static String buildUploadFileName(String fileName) {
	    // Each run of 8 digits becomes the current 14-digit timestamp, so "stat_yyyyMMdd_log"
	    // becomes "stat_yyyyMMddHHmmss_log" and then gets "_upload" plus a sequence number.
	    String uploadFileName = fileName.replaceAll("[0-9]{" + DATE_LENGTH + "}", formatDate(new Date(), DATE_TIME_PATTERN));
	    
	    uploadFileName +=  UPLOAD_SUFFIX + nextSequence();
	    
	    return uploadFileName;
	}
	
	/**
	 * One counter for the whole process; it is static and not stored, so it restarts at 0 in each
	 * new process.
	 */
	private static int sSequence = 0;
	
	private static int nextSequence() {
	    // Incremented before use, so the first name gets 1; once it passes MAX_SEQUENCE it becomes
	    // 0.
	    sSequence ++;
	    if (sSequence > MAX_SEQUENCE) sSequence = 0;
        return sSequence;
    }
	
	/**
	 * 分析日志文件产生时间
	 * <ul>
	 * <li>日志文件命名规则：[sys|fatal|stat|mark|anr]_yyyyMMdd(HHmmss)_log[_upload序号]</li>
	 * <li>时间为‘_’字符分割的第二段</li>
	 * </ul>
	 * @param fileName 文件名
	 * @return 时间，无法解析时返回null
	 */
	public static Date parseFileDate(String fileName) {
		if (TextUtils.isEmpty(fileName)) {
			return null;
		}
		
		// The date is the second "_" segment, e.g. "yyyyMMdd" in "sys_yyyyMMdd_log" or
		// "yyyyMMddHHmmss" in an upload name.
		String[] nameSegments = fileName.split("_");
		if (nameSegments == null || nameSegments.length < 2) {
			return null;
		}
		
		String dateSegment = nameSegments[1];
		
		int dateLength = -1;
		String pattern = null; 
		// Only 14 or 8 characters are accepted; any other length returns null.
		if (dateSegment.length() == DATE_TIME_LENGTH) {
			pattern = DATE_TIME_PATTERN;
			dateLength = DATE_TIME_LENGTH;
		} else if (dateSegment.length() == DATE_LENGTH) {
			pattern = DATE_PATTERN;
			dateLength = DATE_LENGTH;
		}
		if (dateLength <= 0 || TextUtils.isEmpty(pattern)) {
			return null;
		}
		
		try {
			// A parse error is caught and null is returned.
			Date date = DateUtil.parse(dateSegment.substring(0, dateLength), pattern);
			return date;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
     * 读取日志文件内容，发送到服务器，如果发送成功且deleteOnSuccess为true则删除文件
     * @param logFile 日志文件
     * @return true-处理完成；false-读取或格式化失败
     */
    public static boolean uploadLogFile(String logFile, boolean deleteOnSuccess) {
        File file =new File(logFile);
        // A missing file counts as already handled and returns true.
        if (!file.exists()) {
            return true;
        }
        
        boolean result = false;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            String url = formatLogEntries(logFile, readLogEntries(in));
            // Empty formatted output sends nothing, keeps the file and returns true.
            if (!TextUtils.isEmpty(url)) {
            	String domainHost = CommonVars.LOG_SERVER;
            	// Reset before posting, so when no server is set the flag stays false and the file
            	// is not deleted.
            	LogContext.sIsUploadSuccess = false;
            	if (!TextUtils.isEmpty(domainHost)) {
            		try {
            		    LogContext.sIsUploadSuccess = LogUploadUtil.postLogToRemoteServerByBatch(CommonVars.LOG_SERVER, url);
            		} catch (IOException e) {
            			// 发送失败时保留日志文件，下次再上传
            			LogContext.sIsUploadSuccess = false;
            			// The file is kept after a failed post, so a later call can send it again.
            			e.printStackTrace();
            		} catch (NullPointerException e) {
					    e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
            	}
            	// The file is deleted only if the post reported success and the caller asked for
            	// deletion.
            	if (LogContext.sIsUploadSuccess && deleteOnSuccess) {
            		file.delete();
            	}
            	// True means the file was processed, not that the upload succeeded; callers must
            	// check LogContext.sIsUploadSuccess for that.
            	result = true;
            } else {
            	result = true;
            }
        } catch (JSONException e) { // 日志数据格式化失败，直接删除文件
        	// A formatting JSONException deletes the file, and the result stays false.
        	file.delete();
        } catch (Throwable e) {
        	e.printStackTrace();
            // Any other failure keeps the file and returns false.
            Log.e(TAG, "upload failed:" + e.toString());
        } finally {
            StreamUtil.close(in);
        }
        
        return result;
    }

    private static String formatLogEntries(String logPathname,
            JSONArray logObjects) throws JSONException {
        LogFormatter logFormatter = getLogFormatter(logPathname);
        return logFormatter.format(LogContext.getInstance(), logObjects);
    }
    

    /**
     * 根据日志文件名前缀获取格式化Formatter，无匹配时返回null
     * 
     * @param logPathname 日志文件路径
     */
    private static LogFormatter getLogFormatter(String logPathname) {
        // The path is split on File.separator, and the last piece is taken as the bare file name.
        String[] pathItems = logPathname.split(File.separator);
        if (pathItems != null && pathItems.length > 0) {
            String logFilename = pathItems[pathItems.length - 1];
            // Matching is by prefix, so an upload name such as "stat_yyyyMMddHHmmss_log_upload3"
            // still gets the StatLogFormatter.
            if (logFilename.startsWith(TYPE_SYS)) {
                return new SysLogFormatter();
            } else if (logFilename.startsWith(TYPE_STAT)) {
                return new StatLogFormatter();
            } else if (logFilename.startsWith(TYPE_FATAL)) {
                return new FatalLogFormatter();
            } else if(logFilename.startsWith(TYPE_ANR)) {
            	return new AnrLogFormatter();
            }
        }
        return null;
    }
    
    /**
     * 解析URL地址的域名部分
     * @param url url地址
     * @return url地址的域名
     */
    public static String getHostFromUrl(String url) {
    	try {
	    	URL formatUrl = new URL(url);  
	    	// A malformed URL makes the method return "" instead of throwing.
	    	return formatUrl.getHost();
    	} catch (MalformedURLException e) {
    		e.printStackTrace();
    	}
    	return "";
    }
}
