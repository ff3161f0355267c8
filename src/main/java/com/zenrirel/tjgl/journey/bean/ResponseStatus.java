/*
 * Plain holder for a response's status: the integer Ack plus the message, error, timestamp and
 * version strings, each with a getter and a setter. It extends JourneyBean, so it type-checks
 * wherever a JourneyBean is accepted, such as Items.setJourneyBean.
 */
package com.zenrirel.tjgl.journey.bean;

public class ResponseStatus extends JourneyBean {

  /**
   * Ack
   */
  private int Ack;
  /**
   * Message
   */
  private String Message;
  /**
   * Error
   */
  private String Error;
  /**
   * Timestamp
   */
  private String Timestamp;
  /**
   * Version
   */
  private String Version;


  public void setAck(int Ack) {
    this.Ack = Ack;
  }

  public int getAck() {
    return Ack;
  }

  public void setMessage(String Message) {
    this.Message = Message;
  }

  public String getMessage() {
    return Message;
  }

  public void setError(String Error) {
    this.Error = Error;
  }

  public String getError() {
    return Error;
  }

  public void setTimestamp(String Timestamp) {
    this.Timestamp = Timestamp;
  }

  public String getTimestamp() {
    return Timestamp;
  }

  public void setVersion(String Version) {
    this.Version = Version;
  }

  public String getVersion() {
    return Version;
  }

}
