package com.valvabex.webframework.taglib.file;

import com.valvabex.webframework.core.io.FilePath;
import com.valvabex.webframework.taglib.UIBodyTag;
import com.valvabex.webframework.util.IteratorUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

import javax.servlet.jsp.JspException;

/**
 * 
 * <p>Title: </p>
 * <p>Description: 遍历文件夹</p>
 * ClassName:{@link FileListTag}
 */
public class FileListTag extends UIBodyTag {

	private String basePath;
	private String sortName;
	private Iterator iterator = null;
	private String filterName;
	private Comparator comparator;
	private FileFilter filter;

	/**
	 * 获取 iterator 的值。
	 * 
	 * @return 返回 iterator。
	 */
	public Iterator getIterator() {
		return iterator;
	}

	/**
	 * 设置 iterator 为指定值。
	 * 
	 * @param iterator
	 */
	public void setIterator(Iterator iterator) {
		this.iterator = iterator;
	}

	/**
	 * 获取 sortName 的值。
	 * 
	 * @return 返回 sortName。
	 */
	public String getSortName() {
		return sortName;
	}

	/**
	 * 设置 sortName 为指定值。
	 * 
	 * @param sortName
	 */
	public void setSortName(String sortName) {
		this.sortName = sortName;
	}

	/**
	 * 获取 basePath 的值。
	 * 
	 * @return 返回 basePath。
	 */
	public String getBasePath() {
		return basePath;
	}

	/**
	 * 设置 basePath 为指定值。
	 * 
	 * @param basePath
	 */
	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	/**
	 * 获取 filter 的值。
	 * 
	 * @return 返回 filter。
	 */
	public FileFilter getFilter() {
		return filter;
	}

	/**
	 * 设置 filter 为指定值。
	 * 
	 * @param filter
	 */
	public void setFilter(FileFilter filter) {
		this.filter = filter;
	}

	/**
	 * 获取 filterName 的值。
	 * 
	 * @return 返回 filterName。
	 */
	public String getFilterName() {
		return filterName;
	}

	/**
	 * 设置 filterName 为指定值。
	 * 
	 * @param filterName
	 */
	public void setFilterName(final String filterName) {
		this.filterName = filterName;
	}

	/**
	 * Resolves basePath against the server path. If there is no server path or the file is
	 * missing, it logs and skips the body.
	 */
	public int doBeginTag() throws JspException {
		FilePath serverPath = getServerPath();
		File file = null;
		if (serverPath != null)
			file = serverPath.getRelativeFile(basePath);

		if (file == null || file.exists() == false) {
			log.error("file not exist : " + (file == null ? "null" : file.getPath()));
		} else {
			File[] files = null;		
			if (filterName != null) {
				// A filterName attribute, searched in all scopes, replaces any filter set
				// directly. If no attribute is found, the filter becomes null and the listing is
				// unfiltered.
				this.filter = (FileFilter)pageContext.findAttribute(filterName);
			}
			if (this.sortName != null) {
				// The same rule applies to sortName: a missing attribute leaves the comparator
				// null, and the file order is whatever listFiles returns.
				this.comparator = (Comparator)pageContext.findAttribute(sortName);
			}

			if (filter != null) {
				files = file.listFiles(filter);
			} else {
				files = file.listFiles();
			}
		
			if (comparator != null) {
				Arrays.sort(files, comparator);
			}
			iterator = IteratorUtil.getIterator(files);
			if (iterator.hasNext()) {
				// The first file is exposed under id before the body runs; doAfterBody exposes
				// each following file.
				this.pageContext.setAttribute(id, iterator.next());
				return EVAL_BODY_INCLUDE;
			} else
				return SKIP_BODY;

		}
		return SKIP_BODY;
	}

	/**
	 * The iterator is assigned only by doBeginTag, on the path that evaluates the body.
	 */
	public int doAfterBody() throws JspException {
		if (iterator.hasNext()) {
			this.pageContext.setAttribute(id, iterator.next());
			return EVAL_BODY_AGAIN;
		}
		return SKIP_BODY;
	}

	/**
	 * Clears the filter and comparator looked up for this use, so a reused handler does not keep
	 * them. The iterator is not reset here.
	 */
	public int doCloseTag() throws JspException {
		this.filter = null;
		this.comparator = null;
		return EVAL_PAGE;
	}

	/**
	 * 获取 comparator 的值。
	 * 
	 * @return 返回 comparator。
	 */
	public Comparator getComparator() {
		return comparator;
	}

	/**
	 * 设置 comparator 为指定值。
	 * 
	 * @param comparator
	 */
	public void setComparator(Comparator comparator) {
		this.comparator = comparator;
	}

}
