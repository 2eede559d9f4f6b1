/*
 * Static helpers for file and stream work: reading streams or files into bytes or text, writing
 * bytes, streams or serialized objects to files, deleting folder trees, listing sorted children,
 * and converting byte counts to short size strings and back. Both save methods and createDirs work
 * together: the parent folders of the target path are created before the file is opened.
 * readTextInByte, readText(InputStream), getByte and save(String,InputStream) leave the caller's
 * stream open, while readObject(InputStream) closes it through its ObjectInputStream. The File and
 * String overloads open and close their own streams.
 */
package com.valvabex.webframework.util;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

/**工具类-文件操作封装*/ 
public class FileUtil {
	/**
	 * Shared filters used by listDirectorys and listFiles. A path that is neither a directory nor
	 * a file, such as a missing one, passes neither filter.
	 */
	private final static FileFilter DIRECTORY_FILTER=new FileFilter(){
		public boolean accept(File file) {
			return file.isDirectory();
		}
	};
	private final static FileFilter FILE_FILTER=new FileFilter(){
		public boolean accept(File file) {
			return file.isFile();
		}
	};
	
	/**将输入流作为字节数组返回，不负责关闭流*/
	public static byte[] readTextInByte(InputStream in)throws IOException{
		// Reads in 1024-byte chunks until read returns -1, appending only the len bytes actually
		// filled each time, so a short final read adds no stale bytes from the previous chunk.
		ByteBuffer buffer=new ByteBuffer();
		byte[] buf=new byte[1024];
		int len;
		while((len=in.read(buf))!=-1){
			buffer.append(buf,len);
		}
		return buffer.getContent();
	}

	/**将输入流作为字符串返回*/
	public static String readText(InputStream in)throws IOException{
		// new String(byte[]) decodes with the platform default charset, so the same bytes can give
		// different text on machines with other defaults.
		return new String(readTextInByte(in));
	}

	/**读取文件内容*/
	public static String readText(String fileName)throws IOException{
		return readText(new File(fileName));
	}

	/**读取文件内容*/
	public static String readText(File file)throws IOException{
		InputStream in=new FileInputStream(file);
		// The try/finally closes the stream this method opened, even when reading throws.
		try{
			return readText(in);
		}finally{
			in.close();
		}
	}

	/**将Serializable对象以序列化标准存到一个文件中*/
	public static void saveObject(String fileName,Serializable o){
		File file=new File(fileName);
		ObjectOutputStream oos=null;
		try{
			oos = new ObjectOutputStream(new FileOutputStream(file));
			oos.writeObject(o);
		}catch(IOException e){
			// Write failures surface as unchecked exceptions, so callers need no throws clause;
			// errors while flushing or closing are ignored.
			throw new RuntimeException(e);
		}finally{
			if(oos!=null){
				try{
					oos.flush();
					oos.close();
				}catch(IOException e){
				}
			}
		}
	}

	/**删除文件*/
	public static void delete(File file){
		if(file.exists()){
			if(file.isDirectory()){
				File[] files=file.listFiles();
				// Children are removed first because File.delete does not remove a non-empty
				// directory.
				for(int i=0;i<files.length;i++){
					delete(files[i]);   //递归删除目录中的子目录下
				}
			}
			file.delete();//删除
		}
	}
	
	/**恢复序列化保存的对象*/
	public static Serializable readObject(String fileName)throws Exception{
		File file=new File(fileName);
		return readObject(new FileInputStream(file));
	}
	
	/**恢复序列化保存的对象*/
	public static Serializable readObject(InputStream is){
		ObjectInputStream ois=null;
		try{
			ois = new ObjectInputStream(is);
			// Any failure, including an unknown class or a result that is not Serializable, prints
			// the stack trace and returns null, so callers must test for null.
			return (Serializable)ois.readObject();
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}finally{
			if(ois!=null){
				try{
					// Closing the ObjectInputStream also closes the stream that was passed in.
					ois.close();
				}catch(IOException ioe){
				}
			}
		}
	}

	/**查找指定文件是否存在*/
	public static boolean findExists(String fileName){
		return new File(fileName).exists();
	}

	/**查找指定文件是否存在*/
	public static boolean findExists(File file){
		return file!=null?file.exists():false;
	}

	/**将输入流数据保存为文件*/
	public static boolean save(String fileName,InputStream in){
		BufferedOutputStream fout=null;
		try{
			// Parent folders are created first. The source is copied in 20480-byte chunks and is
			// not closed here, and any IOException makes the method return false.
			createDirs(fileName);
			fout=new BufferedOutputStream( new FileOutputStream(fileName));
			byte[]buf=new byte[20480];
			int len;
			while((len=in.read(buf))!=-1){
				fout.write(buf,0,len);
			}
			return true;
		}catch(IOException e){
			return false;
		}finally{
			if(fout!=null){
				try{
					fout.flush();
					fout.close();
				}catch(IOException e){
				}
			}
		}
	}
	public static byte[] getByte(InputStream in) throws IOException{
		// Uses the same chunked loop as save but collects the bytes in memory, and the stream
		// stays open.
		ByteArrayOutputStream data=new ByteArrayOutputStream();
		byte[]buf=new byte[20480];
		int len;
		while((len=in.read(buf))!=-1){
			data.write(buf, 0, len);	
		}
		return data.toByteArray();
	}

	/**将数据保存为文件*/
	public static boolean save(String fileName,byte[]data){
		BufferedOutputStream fout=null;
		try{
			createDirs(fileName);
			fout=new BufferedOutputStream( new FileOutputStream(fileName));
			fout.write(data);
			return true;
		}catch(IOException e){
			return false;
		}finally{
			if(fout!=null){
				try{
					fout.flush();
					fout.close();
				}catch(IOException e){
				}
			}
		}
	}

	/**创建目录*/	  
	public static void createDirs(String fileName){
		createDirs(fileName,File.separatorChar);
	}

	/**创建目录*/	  
	public static void createDirs(String fileName,char split){
		int i=-1;
		// Scans backwards for the last separator. For a/b/c.txt with '/' it creates a/b; a name
		// without the separator creates nothing.
		for(int index=fileName.length()-1;index>=0;index--){
			if(fileName.charAt(index)==split){
				i=index;
				break;
			}
		}							   
		if(i!=-1)new File(fileName.substring(0,i)).mkdirs();
	}

	/**查找指定路径中的所有文件夹*/	  
	public static File[] listDirectorys(File file){
		return list(file,DIRECTORY_FILTER);
	}

	/**按过滤器列出指定路径下的文件并排序*/
	public static File[] list(File file,FileFilter fileFilter){
		File[] files=file.listFiles(fileFilter);
		// Sorting uses File's natural pathname order, so listings come back in the same order on
		// every call.
		Arrays.sort(files);
		return files;
	}

	/**查找指定文件夹下的所有文件*/
	public static File[] listFiles(File file){
		return list(file,FILE_FILTER);
	}

	private final static char[] FILE_SIZE_SIGN={'B','K','M','G','T'};
	private static float longToSize(float size,Counter count){
		// Divides by 1024 per step, rounds to two decimals each time and calls inc() once per
		// step. For example, 1536 becomes 1.5 after one step and is shown as 1.5K.
		if(size<1024)return size;
		size=size/1024;
		count.inc();
		return longToSize(Math.round(size*100)/100f,count);
	}
	public static String longToSize(long size){
		StringBuffer buf=new StringBuffer();	
		Counter count=new Counter();
		float s=longToSize(size,count);
		// Steps beyond the last sign, T, have no letter, so the string ERR is returned.
		if(count.value()>=FILE_SIZE_SIGN.length)return "ERR";
		buf.append(s).append(FILE_SIZE_SIGN[(int)count.value()]);
		return buf.toString();
	}
	public static long sizeToLong(String size){
		long s=-1;
		int ex=1;
		// Null or empty input leaves s at -1 and ex at 1, giving -1. For 2M the suffix is stripped
		// and the value Convert.toLong gives for 2 is multiplied by 1048576; only K, M or G are
		// recognised.
		if(size!=null&&size.length()>0){
			if(size.endsWith("K")){
				ex=1024;
				size=size.substring(0,size.length()-1);
			}
			if(size.endsWith("M")){
				ex=1024*1024;
				size=size.substring(0,size.length()-1);
			}else if(size.endsWith("G")){
				ex=1024*1024*1024;
				size=size.substring(0,size.length()-1);
			}
			s=Convert.toLong(size);
		}
		return s*ex;
	}
}
