/*
 * Streams a chart image. The form's type selects a ChartPainter from the ChartContext singleton,
 * and the painter draws from the request. The resulting image is encoded as JPEG straight into the
 * response. Overrides the validateLogon hook to return false.
 */
package com.valvabex.webframework.system.chart.controller;

import com.valvabex.webframework.core.chart.ChartContext;
import com.valvabex.webframework.core.chart.ChartPainter;
import com.valvabex.webframework.struts.ActionEvent;
import com.valvabex.webframework.struts.BaseAction;
import com.valvabex.webframework.system.chart.view.ChartForm;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

public class ChartAction extends BaseAction {
  protected boolean validateLogon() {
    return false;
  }
  public String onView(ActionEvent evt) throws Exception {
    ChartForm chartForm = (ChartForm)evt.getForm();
    ChartPainter chartPainter = ChartContext.getInstance().getChartPainter(chartForm.getType());
    // An unknown type returns before any header or body is written, leaving an empty response.
    if(chartPainter==null){
      return null;
    }
    HttpServletResponse respone =  evt.getResponse();
    respone.setContentType("image/jpeg");
    respone.addHeader("pragma", "NO-cache");
    respone.addHeader("Cache-Control", "no-cache");
    respone.addDateHeader("Expires", 0L);
    ServletOutputStream out = respone.getOutputStream();
    ImageIO.write(chartPainter.draw(evt.getRequest()), "JPEG", out);
    out.close();
    return null;
  }
}
